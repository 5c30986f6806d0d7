/*
 * Walks the app's screens breadth-first from the guide and checks that each one opens, shows
 * content and survives every tap. Each queued intent is built into its activity with that same
 * intent and run until the backend has been quiet. The guide and login screens are first set up so
 * that the taps can get past them. Every clickable view is then tapped, and each activity this
 * starts is drained from the shadow application. An own-app class not opened before joins the
 * queue. At the end, every name in REACHED must be in the opened set.
 */
package com.fenvatro.car.faw_jl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.ui.activity.GuideActivity;
import com.fenvatro.car.faw_jl.ui.activity.LoginActivity;
import com.fenvatro.car.faw_jl.ui.activity.OpenedScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the car app as a user does: the guide, login as the seed owner, Main, then every screen
 * that a tap on a screen opened so far starts, each built from the intent the app started. Each
 * must show its content and take every tap without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalkTest {

    /** Waits, after the walk, until the location clients of the screens it closed have ended. */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    /**
     * Simple class names that the walk must open. They are compared with the opened set, so
     * screens outside this list may also be opened, and the order here plays no part.
     */
    private static final List<String> REACHED = Arrays.asList("GuideActivity", "LoginActivity", "RegisterActivity",
            "ForgetPswActivity", "MainActivity", "PersonalCenterActivity", "MessageCenterActivity", "VehicleWarnActivity",
            "SearchDestinationActivity", "PoiKeywordSearchActivity", "VehicleLocationActivity",
            "DrivingBehaviorAnalysisActivity", "ChartActivity", "DrivingCourseActivity", "DrivingCountActivity",
            "CardiagnosisActivity", "DealerPointActivity", "DealerSearchActivity", "IntelligentControlActivity",
            "PinActivity", "WebActivity", "UpDatePersonDataActivity", "ChangeNameActivity", "ChangePhoneActivity",
            "VehicleManageActivity", "SwitchVehicleActivity", "SetVehiclePlateNumActivity", "DeleteVehicleUserActivity",
            "LinkManActivity", "PINManageActivity", "ChangePinActivity", "GetBackPinActivity", "EngineTimeActivity",
            "ChangePswActivity", "FeedBackActivity", "SeatWebActivity", "UserGuideWebActivity", "JSBridgeActivity",
            "TestDriveActivity", "MakeOrderTestDriveActivity", "EditNamePhoneActivity", "SelectDealerActivity",
            "OneKeyFindCarActivity", "ViolationInquiryActivity");

    @Test
    public void everyScreenReachableFromTheStartOpens() throws Exception {
        BackendServer server = BackendServer.start();
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> queue = new ArrayList<>();
        queue.add(new Intent(app, GuideActivity.class));
        Set<String> opened = new LinkedHashSet<>();
        opened.add(GuideActivity.class.getSimpleName());
        // The loop reads queue.size() on every pass, so intents added during the walk are visited
        // in the order they were found. The walk ends when a pass adds no new class.
        for (int i = 0; i < queue.size(); i++) {
            Intent intent = queue.get(i);
            // The activity class is taken from the intent's component, so the screen gets the
            // extras the app itself put there. setup() runs the activity through create, start and
            // resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Activity screen = controller.get();
            // The screen is given ten quiet rounds before its content is checked, so answers to
            // its first requests have arrived.
            settle(server, 10);
            assertTrue(intent.getComponent().getShortClassName() + " shows nothing",
                    ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
            // Moving the guide's pager to item 2 and filling the login fields let the taps that
            // follow get past these screens instead of stopping on them.
            if (screen instanceof GuideActivity) {
                ((ViewPager) screen.findViewById(R.id.vp_guide)).setCurrentItem(2);
            } else if (screen instanceof LoginActivity) {
                ((TextView) screen.findViewById(R.id.et_phone)).setText("13800000001");
                ((TextView) screen.findViewById(R.id.et_password)).setText("Abc12345");
            }
            // The clickable views are collected once, before any tap, so views that a tap adds
            // later are not tapped on this screen.
            for (View entry : entries(screen.getWindow().getDecorView(), new ArrayList<View>())) {
                // A view that is not shown is skipped, but started activities are still drained
                // after it. This also drains what the screen started while it was being created.
                if (entry.isShown()) {
                    entry.performClick();
                    settle(server, 5);
                }
                // The shadow application keeps every started intent until it is taken, so this
                // inner loop empties it after each entry. If a screen has no entries, its intents
                // wait for the next screen's drain.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    // Other apps' screens (dialler, share) are not walked; the app's own must be declared.
                    assertTrue(next + " is not declared", next.getComponent() == null
                            || app.getPackageManager().resolveActivity(next, 0) != null);
                    // Screens are keyed by simple name, for example "x.y.WebActivity" becomes
                    // "WebActivity". Set.add returns false for a name already present, so each
                    // class is walked once, with the first intent seen for it. Later intents with
                    // other extras are dropped.
                    if (next.getComponent() != null && opened.add(next.getComponent().getClassName()
                            .substring(next.getComponent().getClassName().lastIndexOf('.') + 1))) {
                        queue.add(next);
                    }
                }
            }
            // Each screen is taken down before the next one is built. The rule then waits for the
            // location clients of the closed screens to end.
            controller.pause().stop().destroy();
        }
        List<String> missing = new ArrayList<>(REACHED);
        // What is left of REACHED after removing the opened names is exactly the set of screens
        // that no tap reached.
        missing.removeAll(opened);
        assertTrue("not reached: " + missing, missing.isEmpty());
    }

    /** The views a tap does something on. */
    private static List<View> entries(View view, List<View> found) {
        // Depth-first and in preorder: a parent is listed before its children, in child-index
        // order.
        if (view.hasOnClickListeners()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                entries(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Lets the main thread run until the backend stand-in has had no call for {@code rounds} rounds. */
    private static void settle(BackendServer server, int rounds) throws InterruptedException {
        // calls starts at -1, so the first round can never count as quiet, and any change in the
        // call count resets quiet to 0. With rounds = 5, at least six rounds of about 20 ms run.
        // After 250 rounds the method returns without failing.
        for (int i = 0, quiet = 0, calls = -1; i < 250 && quiet < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = server.calls().size() == calls ? quiet + 1 : 0;
            calls = server.calls().size();
        }
    }
}
