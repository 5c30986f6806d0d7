/*
 * Checks how requests are signed and which hosts AppConfig returns. The first test takes the sign
 * from a BaseRequest's query and recomputes it with SignUtils.signParams from the path and the
 * remaining query entries, in another order, to show that the form is not covered and key order
 * does not matter. The second test points every host at the app.server system property and checks
 * that a built page URL carries a sign made the same way. tearDown clears the property and the
 * token, so other tests see the defaults again.
 */
package com.fenvatro.car.faw_jl.util;

import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.model.request.BaseRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {

    @After
    public void tearDown() {
        System.clearProperty("app.server");
        UserSession.token = "";
    }

    @Test
    public void signCoversPathAndEveryQueryEntryButNotTheForm() {
        UserSession.token = "tok";
        BaseRequest request = new BaseRequest("user/account/sec/login");
        request.getForm().put("password", "secret1");
        // The query is copied so that removing sign does not change the request's own map.
        Map<String, Object> query = new HashMap<>(request.getQuery());
        String sign = (String) query.remove("sign");

        // the request's sign is the rule applied to its path and its query, whatever the order
        Map<String, Object> reversed = new LinkedHashMap<>(new TreeMap<>(query).descendingMap());
        assertEquals(SignUtils.signParams("user/account/sec/login", reversed, "YOUR_APP_SECRET"), sign);
        // an entry named sign is left out
        reversed.put("sign", "old");
        // With an extra entry named sign present, the result must still match.
        assertEquals(sign, SignUtils.signParams("user/account/sec/login", reversed, "YOUR_APP_SECRET"));

        // another path, another query value or another secret changes it
        assertNotEquals(sign, SignUtils.signParams("user/account/sec/logout", query, "YOUR_APP_SECRET"));
        query.put("token", "other");
        assertNotEquals(sign, SignUtils.signParams("user/account/sec/login", query, "YOUR_APP_SECRET"));
        // The token is put back, so the next assertion differs from the request only in the
        // secret.
        query.put("token", "tok");
        assertNotEquals(sign, SignUtils.signParams("user/account/sec/login", query, "x"));
    }

    @Test
    public void hostsFollowAppServerAndPageUrlsAreSigned() {
        // Without the property, the test expects the default hosts, each ending with a slash.
        assertEquals("https://carapp-api.example/", AppConfig.carAppApi());
        assertEquals("https://cdn.example/", AppConfig.pictureCdn());
        // The test expects each later AppConfig call to use this value, with a slash added.
        System.setProperty("app.server", "http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080/", AppConfig.carAppApi());
        assertEquals("http://127.0.0.1:8080/", AppConfig.locationService());
        assertEquals("http://127.0.0.1:8080/", AppConfig.violationService());

        UserSession.token = "tok";
        URI url = URI.create(UrlBuilder.buildRealNameUrl("LVIN0001"));
        assertEquals("127.0.0.1", url.getHost());
        Map<String, Object> query = new HashMap<>();
        // The query is split by hand; split with a limit of 2 keeps any later '=' in the value,
        // and values are not URL-decoded, which is enough for these plain values.
        for (String pair : url.getQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv[1]);
        }
        assertEquals("LVIN0001", query.get("vin"));
        assertEquals("tok", query.get("token"));
        String sign = (String) query.remove("sign");
        assertTrue(url.getPath().startsWith("/"));
        // The path loses its leading slash before signing, so the URL's sign must cover the path
        // in the same form the request path takes in the first test.
        assertEquals(SignUtils.signParams(url.getPath().substring(1), query, "YOUR_APP_SECRET"), sign);
    }
}
