/*
 * Sends each kind of ApiService request through ApiClient's Retrofit to a local MockWebServer and
 * checks the parse. Each test queues one JSON answer and builds a request object. It then calls
 * the service with the request's full path and query, plus its form, VIN list or file part. The
 * test blocks for the single response, checks the parsed fields, then takes the recorded request
 * to check its method, path, parameters, content type or body. The base URL is set as a system
 * property around each test.
 */
package com.fenvatro.car.faw_jl.api;

import com.fenvatro.car.faw_jl.model.request.CertificationStatusRequest;
import com.fenvatro.car.faw_jl.model.request.DeleteMessageRequest;
import com.fenvatro.car.faw_jl.model.request.HeadPathRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.CertificationStatusResponse;
import com.fenvatro.car.faw_jl.model.response.UpDateHeadIconResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * ApiService through ApiClient's Retrofit against a local server: how each kind of request goes
 * out and how the answer is parsed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiServiceTest {

    /**
     * A new server for each test, so answers are served in enqueue order and no request is left
     * over from another test.
     */
    private MockWebServer server;
    private ApiService service;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The server's root URL goes into the app.server property before the service is created.
        // tearDown clears it so that no later test points at a server that has been shut down.
        System.setProperty("app.server", server.url("/").toString());
        service = ApiClient.getInstance().createService(ApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("app.server");
    }

    @Test
    public void getSendsTheSignedQueryAndParsesTheErrorFields() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"status\":\"FAILED\",\"errorCode\":\"user.0032\",\"errorMessage\":\"expired\"}"));
        VerifyCodeRequest request = new VerifyCodeRequest("user/verifyCode/getVerifyCode", "13800000000", "carOwner_app_bindDevice", "");

        // toBlocking().single() waits for exactly one item and fails if the Observable emits none
        // or more than one.
        VerifyCodeResponse response = service.getVerifyCode(request.getFullPath(), request.getQuery())
                .toBlocking().single();

        assertEquals(BaseResponse.Status.FAILED, response.status);
        assertEquals("user.0032", response.errorCode);
        assertEquals("expired", response.errorMessage);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("GET", recorded.getMethod());
        // The relative path given to the request appears after the server root with a leading
        // slash.
        assertEquals("/user/verifyCode/getVerifyCode", recorded.getRequestUrl().encodedPath());
        assertEquals("13800000000", recorded.getRequestUrl().queryParameter("mobile"));
        // Only the presence of the sign parameter is checked, not its value.
        assertNotNull(recorded.getRequestUrl().queryParameter("sign"));
    }

    @Test
    public void postSendsTheFormAndAnArrayAsText() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"SUCCEED\"}"));
        DeleteMessageRequest request = new DeleteMessageRequest("message-center/deleteMultiMessage", new long[]{7, 9});

        BaseResponse response = service.postVehicleUserData(request.getFullPath(), request.getQuery(), request.getForm())
                .toBlocking().single();

        assertEquals(BaseResponse.Status.SUCCEED, response.status);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertTrue(recorded.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The array goes out as its list text: long[]{7, 9} gives "messageIds=[7, 9]" once
        // URL-decoded.
        assertEquals("messageIds=[7, 9]", URLDecoder.decode(recorded.getBody().readUtf8(), "UTF-8"));
    }

    @Test
    public void vinsGoAsJsonBodyAndSerializedNameNamesTheField() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"status\":\"SUCCEED\",\"list\":[{\"status\":\"AUDITING\",\"vin\":\"VIN1\"}]}"));
        CertificationStatusRequest request = new CertificationStatusRequest("sim-card/realName/getVerifyResult", "VIN1");

        CertificationStatusResponse response = service.queryCertificationStatus(request.getFullPath(), request.getQuery(), request.getVins())
                .toBlocking().single();

        assertEquals(BaseResponse.Status.SUCCEED, response.status);
        // getStatusX returns the item's "status" key from the JSON, which shows the field's
        // serialized name mapping.
        assertEquals("AUDITING", response.getList().get(0).getStatusX());
        // The VINs form the whole body as a JSON array, here ["VIN1"].
        assertEquals("[\"VIN1\"]", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void headPictureGoesAsMultipartFile() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"SUCCEED\"}"));
        // A three-byte temporary file. Its generated name must appear as the multipart filename,
        // and the part must be named "file".
        File picture = File.createTempFile("head", ".png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{1, 2, 3});
        out.close();
        HeadPathRequest request = new HeadPathRequest("user/upload/updateHeadPicPath", picture.getPath());

        UpDateHeadIconResponse response = service.uploadHeadIcon(request.getFullPath(), request.getQuery(), request.getPart())
                .toBlocking().single();

        assertEquals(BaseResponse.Status.SUCCEED, response.status);
        RecordedRequest recorded = server.takeRequest();
        assertTrue(recorded.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(recorded.getBody().readUtf8().contains("name=\"file\"; filename=\"" + picture.getName() + "\""));
    }
}
