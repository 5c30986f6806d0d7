/*
 * Runs SeatPresenter's whole chain against a MockWebServer that serves one queued answer. A
 * recording view writes the name of each callback, in order, to calls. The test polls until
 * hideLoading is recorded. It then checks the request path and the exact callback order.
 */
package com.fenvatro.car.faw_jl.presenter;

import com.fenvatro.car.faw_jl.contract.StringValueContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

/**
 * A presenter's whole chain: request out, answer back on the main thread, loading shown while
 * the request runs and hidden when it ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeatPresenterTest {

    /**
     * JUnit makes a new test instance for each test, so each test has its own server, which
     * tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("app.server");
    }

    @Test
    public void loadingIsShownWhileTheRequestRunsAndHiddenAfter() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"SUCCEED\",\"result\":{\"seatUrl\":\"http://seat/1\"}}"));
        server.start();
        // The property is set after start(), so the URL carries the server's bound port.
        System.setProperty("app.server", server.url("/").toString());
        final List<String> calls = new ArrayList<>();
        StringValueContract.View view = new StringValueContract.View() {
            public void showValue(String result) { calls.add("showValue " + result); }
            public void showLoading() { calls.add("showLoading"); }
            public void hideLoading() { calls.add("hideLoading"); }
            public void onResult() { calls.add("onResult"); }
        };

        new SeatPresenter(RuntimeEnvironment.getApplication(), view).loadSeat();
        // The sleep gives the io thread time, and idling the main looper delivers the answer
        // posted there. The loop stops at hideLoading or after 500 rounds, about 5 s, without
        // failing itself, so a hang shows up in the asserts below.
        for (int i = 0; i < 500 && !calls.contains("hideLoading"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("/text-seat/getSeat", server.takeRequest().getRequestUrl().encodedPath());
        // Whole-list equality means exactly these three calls in this order; for example, any call
        // to onResult would fail the test.
        assertEquals(Arrays.asList("showLoading", "showValue http://seat/1", "hideLoading"), calls);
    }
}
