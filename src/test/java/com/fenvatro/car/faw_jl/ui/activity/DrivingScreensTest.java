/*
 * Tests the driving-statistics screens against the backend that BackendServer starts. Before each
 * test the owner's session, VIN and account type are stored in preferences and the vehicle's trip
 * list is emptied. Each test adds trips straight into the backend's state through addTrip, opens a
 * screen and waits on what it draws: the score in the circle view, grid cells bound through the
 * grid's adapter, rows of the paged record list, points of a route line, or the chart data the
 * chart pages were asked to draw. The token test dismisses the shared token-fail dialog before and
 * after each check.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.model.response.DriveContentBean;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.ui.dialog.TokenFailDialog;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.fenvatro.car.faw_jl.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Driving statistics against the backend stand-in: the trip tab and the lazily loaded week,
 * month, year and total tabs, the paged trip records with one trip's route, and the score trends.
 * The owner 13800000001 drives LFVSEED0000000001, whose trips each test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingScreensTest {

    /**
     * The owner and vehicle that the backend session and the stored preferences point at.
     */
    private static final String OWNER = "13800000001", VIN = "LFVSEED0000000001";

    private BackendServer server;
    private BackendState state;

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.reset();
        state = server.state();
        Context context = RuntimeEnvironment.getApplication();
        // Logs the owner in on both sides: the backend opens a session, and its token goes into
        // memory and preferences.
        UserSession.token = state.openSession(OWNER);
        PrefsStore.saveValue(context, "sp_key_token", UserSession.token);
        PrefsStore.saveValue(context, "sp_islogin", true);
        PrefsStore.saveValue(context, "sp_vin", VIN);
        PrefsStore.saveValue(context, "sp_user_acctype", "CUSTOMER");
        // Every test starts with no trips, so scores and counts come only from the trips the test
        // adds.
        state.vehicle(VIN).trips.clear();
    }

    @After
    public void tearDown() {
        // Drains pending main-looper work, such as ButterKnife's click re-enable, before the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tripTabShowsTheLastTripsScoreAndBehaviourCounters() throws Exception {
        // Score 100 - 3 * 2 - 3 * 1 - 2 * 3 - 5 * 1 = 80.
        addTrip(System.currentTimeMillis() - 1000, 30, 2, 1, 3, 1);
        DrivingBehaviorAnalysisActivity screen = open();

        View trip = screen.thisTimeFragment.getView();
        // The score is drawn only once the trip data has come back, so the wait is on the circle
        // view's text.
        waitFor(score(trip, "80"));
        // Rows 0 and 2 can only be the acceleration and turn counts, the only counters set to 2
        // and 3. Row 3 shows 1, the value of both deceleration and overspeed.
        assertEquals("2", cell(trip, R.id.rv_thistime_need_change, 0, R.id.tv_item_driving_needupdate_content));
        assertEquals("3", cell(trip, R.id.rv_thistime_need_change, 2, R.id.tv_item_driving_needupdate_content));
        assertEquals("1", cell(trip, R.id.rv_thistime_need_change, 3, R.id.tv_item_driving_needupdate_content));
        // Row 1 of the content grid shows 25.0, the distance addTrip gives every 30-minute trip.
        assertEquals("25.0", cell(trip, R.id.rv_thistime_driving_content, 1, R.id.tv_item_driving_content));
        // The load's start and end only show and close the spinner: no message.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(BaseActivity.loadingDialog.isShowing());
    }

    @Test
    public void weekMonthYearAndTotalTabsLoadWhenChosenAndShowTheirFigures() throws Exception {
        addTrip(System.currentTimeMillis() - 1000, 30, 2, 1, 3, 1);
        DrivingBehaviorAnalysisActivity screen = open();
        waitFor(score(screen.thisTimeFragment.getView(), "80"));
        // The week tab has not been chosen yet, so its data must not have been requested.
        assertFalse(server.calls().contains("drive-behavior/public/drive/getWeekDriveInfos"));

        Fragment[] tabs = {screen.weekFragment, screen.monthFragment, screen.yearFragment, screen.totalFragment};
        for (int i = 0; i < tabs.length; i++) {
            // Pager pages 1 to 4 hold the week, month, year and total tabs; page 0 is the trip
            // tab.
            screen.viewPager.setCurrentItem(i + 1);
            View tab = tabs[i].getView();
            // The single trip, one second old, falls inside every period, so each tab shows the
            // same 80 and 25.0.
            waitFor(score(tab, "80"));
            assertEquals(i + 1, screen.tabLayout.getSelectedTabPosition());
            assertEquals("25.0", cell(tab, R.id.rv_thistime_driving_content, 1, R.id.tv_item_driving_content));
        }
    }

    @Test
    public void lapsedSessionOnEveryTabShowsTheTokenFailDialog() throws Exception {
        // A token the backend never issued, so its requests are refused.
        UserSession.token = "lapsed";
        PrefsStore.saveValue(RuntimeEnvironment.getApplication(), "sp_key_token", UserSession.token);
        // The token-fail dialog is one shared instance and may still be attached from an earlier
        // test. Clearing it first makes the wait below depend on this screen's own refusal.
        dismissTokenFail();
        final DrivingBehaviorAnalysisActivity screen = open();
        // The trip tab loads by itself; each other tab when it is chosen.
        for (int i = 0; i < 5; i++) {
            // Round 0 selects the trip tab that is already showing. Each round waits for the
            // refusal's dialog and then dismisses it, so the next tab must raise it again.
            screen.viewPager.setCurrentItem(i);
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return screen.getSupportFragmentManager().findFragmentByTag("TokenFailDialog") != null;
                }
            });
            dismissTokenFail();
        }
    }

    @Test
    public void recordListPagesThroughTripsAndOpensOneTripsRoute() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 25; i++) {
            // Twenty-five 10-minute trips an hour apart, the newest one hour old. Each is 8 km,
            // since none lasts 30 minutes.
            addTrip(now - (i + 1) * 3600000L, 10, 0, 0, 0, 0);
        }
        final DrivingCountActivity records = Robolectric.buildActivity(DrivingCountActivity.class,
                DrivingCountActivity.newIntent(RuntimeEnvironment.getApplication(), "recent")).setup().get();
        final RecyclerView list = records.pmrRecycle.getRecyclerView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The first page holds 20 of the 25 trips.
                return list.getAdapter().getItemCount() == 20;
            }
        });

        // The list is measured and laid out by hand so it has item views. Scrolling far past the
        // end then asks for the next page, which brings the last 5.
        layout(list);
        list.scrollBy(0, 100000);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 25;
            }
        });

        list.scrollToPosition(0);
        // The list is laid out again after each click, since a click can change which rows are
        // bound.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        // Clicking the road text in row 1 opens the route screen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_thistime_driving_road).performClick();
        Intent route = shadowOf(records).getNextStartedActivity();
        assertEquals(DrivingCourseActivity.class.getName(), route.getComponent().getClassName());

        final DrivingCourseActivity course = Robolectric.buildActivity(DrivingCourseActivity.class, route).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return course.routeLine != null;
            }
        });
        // The newest trip: one point a minute over its ten minutes.
        BackendState.Trip newest = state.vehicle(VIN).trips.get(0);
        // Ten minutes at one point a minute gives 11 points, counting both ends.
        assertEquals(11, course.routeLine.getPoints().size());
        // The first point is the trip's own start latitude, within 1e-9.
        assertEquals(newest.from[0], course.routeLine.getPoints().get(0).latitude, 1e-9);
    }

    @Test
    public void aSlowTripsRouteKeepsEachPointThatMovedFarEnoughFromTheLastOneKept() throws Exception {
        addTrip(System.currentTimeMillis() - 3600000L, 10, 0, 0, 0, 0);
        BackendState.Trip slow = state.vehicle(VIN).trips.get(0);
        // The end moves only 0.00008 of latitude from the start, and the longitude stays the same.
        slow.to = new double[]{slow.from[0] + 0.00008, slow.from[1]};
        final DrivingCourseActivity course = Robolectric.buildActivity(DrivingCourseActivity.class,
                DrivingCourseActivity.createIntent(RuntimeEnvironment.getApplication(),
                        new DriveContentBean(slow.start, slow.end, "0.1", "10", "1", "8"))).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return course.routeLine != null;
            }
        });
        // 0.000008 a minute: each step alone is below the 0.00001 threshold, every second minute
        // passes it.
        assertEquals(6, course.routeLine.getPoints().size());
    }

    @Test
    public void chartFromTheDrivingScreenShowsTheScoreTrends() throws Exception {
        addTrip(System.currentTimeMillis() - 1000, 30, 2, 1, 3, 1);
        DrivingBehaviorAnalysisActivity driving = open();
        // The title bar's right-hand image opens the chart screen.
        driving.titleviewDriving.getRightImageView().performClick();
        Intent intent = shadowOf(driving).getNextStartedActivity();

        final ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both period labels are filled once the chart data has come back.
                return chart.tvDrivingChartWeektime.getText().length() > 0 && chart.tvDrivingChartYeartime.getText().length() > 0;
            }
        });
        JsonArray week = bars(chart.webviewDrivingChartWeek);
        JsonArray month = bars(chart.webviewDrivingChartMonth);
        JsonArray year = bars(chart.webviewDrivingChartYear);
        // The week chart has 12 bars, with this week's 80 last. Weeks without trips, like the
        // first, are null rather than zero.
        assertEquals(12, week.size());
        assertEquals(80, week.get(11).getAsInt());
        assertTrue(week.get(0).isJsonNull());
        // The month chart has 6 bars; the year chart has 12, with the current one last at 80.
        assertEquals(6, month.size());
        assertEquals(12, year.size());
        assertEquals(80, year.get(11).getAsInt());
    }

    // ---- helpers ----

    private void addTrip(long start, int minutes, int accel, int decel, int turn, int overspeed) {
        // Builds one trip straight into the backend's state for VIN. It ends the given minutes
        // after start, runs 25 km when it lasts 30 minutes and 8 km otherwise, and carries the
        // four behaviour counters as given.
        BackendState.Trip trip = new BackendState.Trip();
        trip.start = start;
        trip.end = start + minutes * 60000L;
        trip.minutes = minutes;
        trip.km = minutes == 30 ? 25.0 : 8.0;
        trip.fuel = 2.0;
        trip.maxSpeed = 90;
        trip.accel = accel;
        trip.decel = decel;
        trip.turn = turn;
        trip.overspeed = overspeed;
        // The start latitude is offset by the start time's milliseconds, so trips started at
        // different instants begin at different points. A start ending in 437 ms gives 43.88437.
        trip.from = new double[]{43.88 + start % 1000 / 1e5, 125.32};
        trip.to = new double[]{43.98, 125.22};
        state.vehicle(VIN).trips.add(trip);
    }

    private DrivingBehaviorAnalysisActivity open() {
        // Opens the driving screen through its own intent builder and runs it through setup to the
        // resumed state.
        return Robolectric.buildActivity(DrivingBehaviorAnalysisActivity.class,
                DrivingBehaviorAnalysisActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private Callable<Boolean> score(final View page, final String score) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // True once the page's circle view shows exactly this score text.
                return score.equals(((CircleView) page.findViewById(R.id.cv_thistime_score)).getStrScore());
            }
        };
    }

    /** The text of one view of a grid's row, bound as the grid binds it. */
    private String cell(View page, int gridId, int row, int textId) {
        // The holder is created and bound through the adapter directly, so the grid needs no
        // layout and any row can be read whether or not it is on screen.
        RecyclerView grid = (RecyclerView) page.findViewById(gridId);
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }

    private void dismissTokenFail() {
        // Dismisses only when the shared instance is attached, then idles so the removal commits
        // and findFragmentByTag stops finding it.
        if (TokenFailDialog.getInstance().isAdded()) {
            TokenFailDialog.getInstance().dismissAllowingStateLoss();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layout(RecyclerView list) {
        // Lays the list out at 1080 by 400, so only the rows that fit get views and scrolling has
        // room to move.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
    }

    /** The bars of the chart the page was asked to draw, once the page is in. */
    private JsonArray bars(android.webkit.WebView page) {
        // The screen evaluates its chart script when the page finishes loading, so the finish is
        // signalled by hand before the script is read.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // The script has the form showChart(<json>); cutting off that prefix and the closing
        // parenthesis leaves the chart option as JSON.
        JsonObject option = new JsonParser().parse(script.substring("showChart(".length(), script.length() - 1)).getAsJsonObject();
        // The bars are the data of the first series.
        return option.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data");
    }
}
