/*
 * Logs in a prospective customer before each test, then builds each screen and checks the demo
 * values it shows. The login screen's private views are filled and clicked by reflection, and
 * setUp waits until the screen finishes. Each test runs the main looper, reads private views and
 * fragments by field name and compares their text. noDemoCall then checks that no recorded server
 * path contains any DEMO entry. NoAssets swaps in an empty AssetManager so that the same screens
 * can be checked for empty values.
 */
package com.fenvatro.car.faw_jl;

import android.content.res.AssetManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;
import com.fenvatro.car.faw_jl.ui.activity.ChartActivity;
import com.fenvatro.car.faw_jl.ui.activity.DrivingBehaviorAnalysisActivity;
import com.fenvatro.car.faw_jl.ui.activity.DrivingCountActivity;
import com.fenvatro.car.faw_jl.ui.activity.IntelligentControlActivity;
import com.fenvatro.car.faw_jl.ui.activity.LoginActivity;
import com.fenvatro.car.faw_jl.ui.activity.MainActivity;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.fenvatro.car.faw_jl.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A prospective customer (13800000003, account type POTENTIAL) sees the bundled demo data on
 * Main, the control screen and its status tab, the driving statistics, the record list and the
 * charts, with no server call for it; without the assets the screens stay empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoDataTest {

    /** The services the demo data stands for. */
    private static final String[] DEMO = {"getVehicleAllInfoByVin", "getListModelServiceByVin", "getSnapshotV2",
            "control/control", "control/polling", "batteryEnergy/query", "drive/"};

    /**
     * Shared between the tests and noDemoCall, which reads the paths this server recorded.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        server.reset();
        // The login views are found by their private field names, so renaming a field breaks this
        // test.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) field(login, "etPhone")).setText("13800000003");
        ((TextView) field(login, "etPassword")).setText("Abc12345");
        ((View) field(login, "btnLogin")).performClick();
        // isFinishing becomes true only once the login screen has called finish(). Every test
        // therefore starts after login has ended; otherwise waitFor fails after 10 s.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    @Test
    public void mainShowsTheDemoCar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("京A00001", ((TextView) field(main, "tvMainLicenseNum")).getText().toString());
        assertEquals("8650", ((TextView) field(main, "tvMainKm")).getText().toString());
        // dsBattery's percentage is a Double read by reflection and compared with a tolerance of
        // 0.01.
        assertEquals(80, ReflectionHelpers.<Double>getField(field(main, "dsBattery"), "percentage"), 0.01);
        // The empty-car layout is hidden here, while withoutTheAssetsTheScreensStayEmpty expects
        // it VISIBLE.
        assertEquals(View.GONE, ((View) field(main, "llViewNull")).getVisibility());
        noDemoCall();
    }

    @Test
    public void controlScreenShowsTheDemoCarAndRunsACommand() throws Exception {
        IntelligentControlActivity screen = Robolectric.buildActivity(IntelligentControlActivity.class).setup().get();
        idle();
        View lock = button(screen, screen.getString(R.string.str_carlock_open));
        Thread.sleep(1000);
        lock.performClick();
        // The clock of the main looper is moved on 2.5 s, so that delayed posts due within that
        // time run before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(screen.getString(R.string.str_command_success), ShadowToast.getTextOfLatestToast());
        // button() throws if no row has the label, so this line checks that the grid now shows the
        // close-lock label.
        button(screen, screen.getString(R.string.str_carlock_close));
        // loadingDialog is a static of BaseActivity, so this reads whatever dialog the last screen
        // set there.
        assertFalse(BaseActivity.loadingDialog.isShowing());
        noDemoCall();
    }

    @Test
    public void statusTabShowsTheDemoTyres() throws Exception {
        IntelligentControlActivity screen = Robolectric.buildActivity(IntelligentControlActivity.class).setup().get();
        idle();
        ((ViewPager) field(screen, "viewPager")).setCurrentItem(1);
        idle();
        View status = ((Fragment) field(screen, "currentStateFragment")).getView();
        // The expected text is str_tyre_pressure formatted with "250", so a change in that string
        // resource does not break the check.
        assertEquals(screen.getString(R.string.str_tyre_pressure, "250"), text(status, R.id.tv_tyre_leftupper_pressure));
        noDemoCall();
    }

    @Test
    public void drivingTabsShowTheDemoScores() throws Exception {
        DrivingBehaviorAnalysisActivity screen = Robolectric.buildActivity(DrivingBehaviorAnalysisActivity.class).setup().get();
        String[] tabs = {"thisTimeFragment", "weekFragment", "monthFragment", "yearFragment", "totalFragment"};
        // Paired with tabs by index: the tab in field tabs[i] must show scores[i].
        String[] scores = {"88", "88", "87", "87", "87"};
        for (int i = 0; i < tabs.length; i++) {
            ((ViewPager) field(screen, "viewPager")).setCurrentItem(i);
            idle();
            assertEquals(tabs[i], scores[i], score(field(screen, tabs[i])));
        }
        noDemoCall();
    }

    @Test
    public void recordListShowsTheDemoRecordsOfEachPeriod() throws Exception {
        String[] periods = {"recent", "week", "month", "year"};
        // Paired with periods by index: for example, "year" must list exactly one record.
        int[] counts = {3, 3, 3, 1};
        // After the loop, list holds the list of the last screen built, the year's, which has a
        // single record.
        RecyclerView list = null;
        for (int i = 0; i < periods.length; i++) {
            DrivingCountActivity records = Robolectric.buildActivity(DrivingCountActivity.class,
                    DrivingCountActivity.newIntent(RuntimeEnvironment.getApplication(), periods[i])).setup().get();
            idle();
            list = ((PullLoadMoreRecyclerView) field(records, "pmrRecycle")).getRecyclerView();
            assertEquals(periods[i], counts[i], list.getAdapter().getItemCount());
        }
        // The year's record, opened: its fuel line gives the score, then the share of owners it beats.
        layout(list);
        // Before the tap the list has one item. The tap adds a second one, so the relayout that
        // follows is needed before the holder at position 1 exists.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        View fuel = field(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.div_driving_desc), "fuelRateView");
        assertEquals("86分，超过65%车主", text(fuel, R.id.tv_desc));
        noDemoCall();
    }

    @Test
    public void chartsShowTheDemoTrends() throws Exception {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        idle();
        assertEquals("2024-13 至 2024-20", ((TextView) field(chart, "tvDrivingChartWeektime")).getText().toString());
        // contains() checks only that the bar array appears somewhere in the last evaluated
        // script.
        assertTrue(bars(chart, "webviewDrivingChartWeek").contains("[84,86,85,88,87,90,86,88]"));
        assertTrue(bars(chart, "webviewDrivingChartMonth").contains("[86,84,87,88,86,87]"));
        noDemoCall();
    }

    /** Stands for an install without the demo assets. */
    public static class NoAssets extends BaseApplication {
        @Override
        public AssetManager getAssets() {
            // An AssetManager made by its bare constructor is not given the app's assets, so the
            // demo files are not found through it.
            return ReflectionHelpers.callConstructor(AssetManager.class);
        }
    }

    /**
     * Robolectric uses NoAssets as the application for this test only.
     */
    @Test
    @Config(application = NoAssets.class)
    public void withoutTheAssetsTheScreensStayEmpty() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("", ((TextView) field(main, "tvMainLicenseNum")).getText().toString());
        assertEquals(View.VISIBLE, ((View) field(main, "llViewNull")).getVisibility());

        IntelligentControlActivity control = Robolectric.buildActivity(IntelligentControlActivity.class).setup().get();
        idle();
        ((ViewPager) field(control, "viewPager")).setCurrentItem(1);
        idle();
        assertEquals("", text(((Fragment) field(control, "currentStateFragment")).getView(), R.id.tv_tyre_leftupper_pressure));

        DrivingBehaviorAnalysisActivity driving = Robolectric.buildActivity(DrivingBehaviorAnalysisActivity.class).setup().get();
        String[] tabs = {"thisTimeFragment", "weekFragment", "monthFragment", "yearFragment", "totalFragment"};
        for (int i = 0; i < tabs.length; i++) {
            ((ViewPager) field(driving, "viewPager")).setCurrentItem(i);
            idle();
            // "00" is what each tab's score circle shows when no data has come.
            assertEquals(tabs[i], "00", score(field(driving, tabs[i])));
        }

        DrivingCountActivity records = Robolectric.buildActivity(DrivingCountActivity.class,
                DrivingCountActivity.newIntent(RuntimeEnvironment.getApplication(), "week")).setup().get();
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        idle();
        assertEquals(0, ((PullLoadMoreRecyclerView) field(records, "pmrRecycle")).getRecyclerView().getAdapter().getItemCount());
        // bars() is not called here, so no onPageFinished is fired, and null means the page has
        // evaluated no script.
        assertEquals(null, shadowOf((WebView) field(chart, "webviewDrivingChartWeek")).getLastEvaluatedJavascript());
        noDemoCall();
    }

    // ---- helpers ----

    /** The control grid's button with that label. */
    private static View button(IntelligentControlActivity screen, String label) {
        RecyclerView grid = (RecyclerView) ((Fragment) field(screen, "remoteControlFragment")).getView().findViewById(R.id.rv_remote);
        // The grid is measured at an exact 1080 px width and up to 1920 px high, then laid out at
        // its measured height. Only laid-out positions have holders; for any other position,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            // The first row whose label text equals the given label exactly is returned.
            if (label.equals(text(row, R.id.tv_item_remote))) {
                return row;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The chart the page was asked to draw, once the page is in. */
    private static String bars(ChartActivity chart, String page) {
        WebView view = field(chart, page);
        // Robolectric's WebView loads no page itself, so the page's own WebViewClient is told that
        // the last loaded URL has finished. The chart script it evaluates in response is then
        // returned.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    private static String score(Fragment tab) {
        // Every tab's layout uses the same score view id, so one helper serves all five tabs.
        return ((CircleView) tab.getView().findViewById(R.id.cv_thistime_score)).getStrScore();
    }

    private static <T> T field(Object owner, String name) {
        // ReflectionHelpers reads a private field by name, and the unchecked cast to T means a
        // wrong type fails with ClassCastException at the caller.
        return ReflectionHelpers.getField(owner, name);
    }

    private void noDemoCall() {
        // This covers every path recorded since the reset in setUp, including the login calls. A
        // DEMO entry fails the test if it appears anywhere in a path; for example, "drive/"
        // matches any path that contains it.
        for (String path : server.calls()) {
            for (String demo : DEMO) {
                assertFalse(path, path.contains(demo));
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        // Unlike button(), the height here is an exact 1920 px, so the list has room for the added
        // detail item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
