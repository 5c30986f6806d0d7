/*
 * Drives MainActivity with Robolectric against the backend server, which each test starts and
 * resets, after signing in through the real LoginActivity. Each test seeds server state such as
 * vehicle status, expired sessions or the offered version, then opens Main. It then polls with
 * waitFor until background work shows up in views, fragments, notifications, prefs or the server's
 * list of filed calls, and only then asserts. login must run before Main is built so that Main
 * opens signed in. filed scans the server's filed list, and percentage reads a dashboard view's
 * private field by reflection.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.service.UpdateService;
import com.fenvatro.car.faw_jl.ui.dialog.TokenFailDialog;
import com.fenvatro.car.faw_jl.ui.dialog.UpDateVersionDialog;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.timanetworks.android.push.mqtt.sdk.core.MqttHelper;
import com.timanetworks.android.push.mqtt.sdk.core.MqttMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import static com.fenvatro.car.faw_jl.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main against the backend stand-in: the default vehicle's status, a push message's notification,
 * the offered app update and its report.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One server handle per test, reset in setUp so that expired sessions, filed calls or edited
     * vehicle status from one test never reach the next.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.reset();
        // Prefs written through PrefsStore go to this application, so the checks on sp_islogin,
        // target_version and lastVersion read the same store the screens write.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTheDefaultVehicleOfTheLoggedInUser() throws Exception {
        // Status entries are written straight into the server's record of the vehicle before
        // login, so the requests Main sends after it opens already return them.
        BackendState.Vehicle car = server.state().vehicle("LFVSEED0000000001");
        car.status.put("V015", "24");
        car.status.put("V014", "12580");
        login("13800000002");

        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Mileage, battery gauge and view_point are filled by separate asynchronous responses, so
        // all three are polled together; asserting right after setup would race them.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.tvMainKm.getText().length() > 0 && percentage(main.dsBattery) > 0
                        && main.viewPoint.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("吉A12345", main.tvMainLicenseNum.getText().toString());
        assertEquals("S5", main.tvSerisName.getText().toString());
        assertEquals("12580", main.tvMainKm.getText().toString());
        // Gauges are compared as doubles with a 0.01 tolerance because percentage is read as a
        // Double field.
        assertEquals(50, percentage(main.dsOil), 0.01);
        assertEquals(82, percentage(main.dsBattery), 0.01);
        assertEquals(View.GONE, main.llViewNull.getVisibility());
    }

    @Test
    public void aLapsedSessionEndsOnLoginThroughOneDialog() throws Exception {
        // The one shared dialog may still be added to a screen an earlier test left open.
        if (TokenFailDialog.getInstance().isAdded()) {
            TokenFailDialog.getInstance().dismissAllowingStateLoss();
        }
        login("13800000002");
        // Expiring after login, not before, lets the login itself succeed while every request Main
        // then sends carries a token the server no longer accepts.
        server.state().expireSessions("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main thread runs nothing until the three requests have answered together.
        for (int i = 0; i < 500 && !server.calls().containsAll(Arrays.asList("message-center/getUnReadCount",
                "vehicle-customer/vehicle/getVehicleAllInfoByVin", "vehicle-status/public/condition/getSnapshotV2")); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(1000);
        waitFor(() -> TokenFailDialog.getInstance().getView() != null);

        // Counts TokenFailDialog fragments on Main: several requests fail on the same expired
        // token, yet the shared dialog must be added only once.
        int dialogs = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            dialogs += fragment instanceof TokenFailDialog ? 1 : 0;
        }
        assertEquals(1, dialogs);
        // Pressing the sure button must start Login and write sp_islogin false; the default true
        // passed to getValue makes a missing key fail the check.
        TokenFailDialog.getInstance().getView().findViewById(R.id.tv_tokenfail_sure).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, PrefsStore.getValue(app, "sp_islogin", true));
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensMain() throws Exception {
        login("13800000002");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the push bind call is filed, then idles the main looper so callbacks queued
        // by binding run before a message is delivered.
        waitFor(filed("commonpush/pushServer/bind"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MqttHelper.deliver(new MqttMessage("吉A12345 车门未锁")));
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(manager).getAllNotifications().size() == 1;
            }
        });
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("吉A12345 车门未锁", shadowOf(notification).getContentText().toString());

        // The notification's content intent must target Main, and Main built from that same intent
        // must forward at once to MessageCenterActivity.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        login("13800000002");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The version check answers asynchronously, so the poll needs both the tagged
                // dialog fragment and its inflated view before reading tv_prompt.
                UpDateVersionDialog dialog = (UpDateVersionDialog) main.getSupportFragmentManager().findFragmentByTag("UpDateVersionDialog");
                return dialog != null && dialog.getView() != null;
            }
        });
        View dialog = main.getSupportFragmentManager().findFragmentByTag("UpDateVersionDialog").getView();
        assertEquals(server.state().version.description, ((TextView) dialog.findViewById(R.id.tv_prompt)).getText().toString());
        // Confirming must start UpdateService, captured below as the application's next started
        // service.
        dialog.findViewById(R.id.tv_logout_sure).performClick();

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the test builds UpdateService from the
        // captured intent and calls onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI must come from the app's own FileProvider authority, package name plus
        // .fileprovider, and its last path segment names the file under Pictures/carlink.
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
        // The update lies in the app's own storage, where no other app may replace it.
        File apk = new File(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "carlink"),
                install.getData().getLastPathSegment());
        // Opening the file as a zip and finding version.txt checks that a whole, readable archive
        // was written; try-with-resources closes it.
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("version.txt"));
        }
        assertEquals("2.1.0", PrefsStore.getValue(app, "target_version", ""));
    }

    @Test
    public void theInstalledUpdateIsReported() throws Exception {
        login("13800000002");
        // Sets up a pending update: sp_down_apk true and target_version 1.0. On start, Main must
        // report the result, write sp_down_apk false and copy target_version into lastVersion.
        PrefsStore.saveValue(app, "sp_down_apk", true);
        PrefsStore.saveValue(app, "target_version", "1.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The default true keeps polling while the key is absent; the poll ends only once
                // Main writes false.
                return !(Boolean) PrefsStore.getValue(app, "sp_down_apk", true);
            }
        });
        assertTrue(filed("update-center/reportUpdateResult").call());
        assertEquals("1.0", PrefsStore.getValue(app, "lastVersion", ""));
    }

    /**
     * Returns a poll that is true once any filed entry has exactly that path; it scans while
     * holding the server's monitor, so a writer synchronising on the server cannot change the list
     * mid-scan.
     */
    private Callable<Boolean> filed(final String path) {
        return new Callable<Boolean>() {
            public Boolean call() {
                synchronized (server) {
                    for (Map<String, String> entry : server.state().filed) {
                        if (entry.get("path").equals(path)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        };
    }

    /**
     * Reads the private percentage field by reflection and unboxes it as a Double, so a view
     * without that field fails the test.
     */
    private static double percentage(View dashboard) {
        return ReflectionHelpers.<Double>getField(dashboard, "percentage");
    }

    /** Logs in through Login, as the user does, and waits until Login hands over to Main. */
    private static void login(String phone) throws Exception {
        // Types the phone and the fixed password into Login's real views and clicks, then waits
        // for Login to finish itself and checks that it started Main; the account must hold that
        // password on the server.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.etPassword.setText("Abc12345");
        login.btnLogin.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
