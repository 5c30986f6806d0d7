/*
 * Checks that the main presenter's location upload sends a GPS reading's converted coordinates,
 * latitude and longitude each in its own field. The test logs the owner in by opening a backend
 * session and storing the token and VIN in preferences. It hands the presenter a hand-built
 * reading, then polls the backend's list of received requests until one on the upload path shows
 * up, and reads its fields.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.contract.VehicleLifeContract;
import com.fenvatro.car.faw_jl.model.response.CheckVersionResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleLifeResponse;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's position for road assistance goes to the location service as WGS-84, latitude as
 * latitude.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLocationTest {

    @Test
    public void postsTheConvertedLatitudeAsLatitude() throws Exception {
        BackendServer server = BackendServer.start();
        server.reset();
        BackendState state = server.state();
        Context context = RuntimeEnvironment.getApplication();
        UserSession.token = state.openSession("13800000001");
        PrefsStore.saveValue(context, "sp_key_token", UserSession.token);
        PrefsStore.saveValue(context, "sp_vin", "LFVSEED0000000001");
        // The reading holds the GCJ-02 coordinates the map library reports. The expected WGS-84
        // values below are about 0.0024 lower in latitude and 0.0065 lower in longitude.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(43.8868);
        fix.setLongitude(125.3245);

        // Screen ignores every callback, so only the request reaching the backend is checked.
        new MainPresenter(context, new Screen()).uploadLocation(fix);

        Map<String, String> posted = null;
        // Each round advances the main looper by 10 ms and also sleeps 10 ms of real time. The
        // upload can then finish whether its work runs on the main looper or on another thread.
        // 500 rounds allow at least five seconds.
        for (int i = 0; i < 500 && posted == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            // The scan holds the list's lock while it reads, and the last matching record wins.
            synchronized (state.filed) {
                for (Map<String, String> filed : state.filed) {
                    if ("road-assist/uploadCoordinate".equals(filed.get("path"))) {
                        posted = filed;
                    }
                }
            }
        }
        // Null here means no upload reached the backend within the rounds above.
        assertNotNull(posted);
        // GCJ-02 lies a few hundred metres off WGS-84 in China.
        assertEquals(43.8844, Double.parseDouble(posted.get("latitude")), 0.0001);
        // The longitude must come back converted as well, in its own field.
        assertEquals(125.3180, Double.parseDouble(posted.get("longitude")), 0.0001);
    }

    /**
     * Implements the view contract with empty bodies; the test needs a view only so the presenter
     * can be built.
     */
    private static class Screen implements VehicleLifeContract.View2 {
        public void showUpdate(CheckVersionResponse.UpdateVoBean update) {
        }

        public void showVehicleLife(VehicleLifeResponse.ListBean response) {
        }

        public void onLoadDone() {
        }

        public void showLoading() {
        }

        public void onEmpty() {
        }

        public void hideLoading() {
        }

        public void onResult() {
        }
    }
}
