/*
 * Tests the car-location, walking-navigation, destination-search and dealer screens against the
 * backend that BackendServer starts and the map search service. The owner is logged in through
 * preferences as in the other screen tests, plus an account id. Phone positions are given by
 * calling a screen's onLocationChanged with a reading from fix(). Results pass between screens by
 * building the started activity from its intent and handing its result back with receiveResult.
 * Lists are laid out by hand before their rows are clicked. Some checks read the backend's stored
 * messages, the search-history database or the dealer list in preferences.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.database.SearchHistoryDb;
import com.fenvatro.car.faw_jl.model.response.DealerPointResponse;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.ui.activity.testdrive.SelectDealerActivity;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.fenvatro.car.faw_jl.Waits.hasText;
import static com.fenvatro.car.faw_jl.Waits.waitAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Car location, walking navigation, destination search and dealers against the backend stand-in
 * and the map search stand-in. The owner 13800000001 drives LFVSEED0000000001, parked at
 * 43.8868, 125.3245 in Changchun, next to the search stand-in's 人民广场.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {

    /**
     * The owner and vehicle that the backend session and the stored preferences point at.
     */
    private static final String OWNER = "13800000001", VIN = "LFVSEED0000000001";

    private BackendState state;
    private Context context;
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Before
    public void setUp() {
        BackendServer server = BackendServer.start();
        server.reset();
        state = server.state();
        context = RuntimeEnvironment.getApplication();
        UserSession.token = state.openSession(OWNER);
        PrefsStore.saveValue(context, "sp_key_token", UserSession.token);
        PrefsStore.saveValue(context, "sp_islogin", true);
        PrefsStore.saveValue(context, "sp_vin", VIN);
        PrefsStore.saveValue(context, "sp_user_acctype", "CUSTOMER");
        // The account id also names the dealer history: it is the suffix of the key
        // sp_dealer_list10001 read later.
        PrefsStore.saveValue(context, "sp_user_aid", "10001");
    }

    @After
    public void tearDown() {
        // Drains pending main-looper work, such as posted results and click re-enables, before the
        // next test.
        idle();
    }

    @Test
    public void showsTheCarsPositionAddressAndTimeOrTheNoticeWithoutOne() throws Exception {
        final VehicleLocationActivity screen = screens.open(VehicleLocationActivity.class, VehicleLocationActivity.createIntent(context));
        // The address appears once the car's position has loaded and been looked up.
        waitAsTimePasses(hasText(screen.tvAddr));

        // The address line joins the street address with the name of the nearby place.
        assertEquals(screen.getString(R.string.str_location_address, "吉林省长春市朝阳区人民大街与西安大路交汇处", "人民广场"),
                screen.tvAddr.getText().toString());
        // The refresh time is the backend's report time for the vehicle, formatted by DateUtils.
        assertEquals(screen.getString(R.string.str_location_refresh_time,
                DateUtils.formatDateTime(String.valueOf(state.vehicle(VIN).reportTime))), screen.tvRefreshTime.getText().toString());
        assertEquals(View.VISIBLE, screen.llLocationInfo.getVisibility());

        // With zero latitude and longitude, a second screen opened now shows the notice and hides
        // the info panel, so zero counts as no position.
        state.vehicle(VIN).lat = 0;
        state.vehicle(VIN).lon = 0;
        final VehicleLocationActivity none = screens.open(VehicleLocationActivity.class, VehicleLocationActivity.createIntent(context));
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return none.ivLocationNotice.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, none.llLocationInfo.getVisibility());
    }

    @Test
    public void theTestDriveDealerChoiceOpensInTheCityOfTheLastFix() throws Exception {
        VehicleLocationActivity map = screens.open(VehicleLocationActivity.class, VehicleLocationActivity.createIntent(context));
        // The reading carries a province and a city, and the dealer chooser opened next takes the
        // city up.
        AMapLocation here = fix(43.8800, 125.3200);
        here.setProvince("吉林省");
        here.setCity("长春市");
        map.onLocationChanged(here);

        final SelectDealerActivity dealers = screens.open(SelectDealerActivity.class,
                SelectDealerActivity.createIntent(context, "", "", "", "", "", 0));
        // The chooser's title names the city of the map screen's last reading, although it was
        // opened with empty arguments.
        assertEquals("当前城市：长春市", ((TextView) dealers.findViewById(R.id.tv_title_view_text)).getText().toString());
        final RecyclerView list = (RecyclerView) dealers.findViewById(R.id.my_recycle);
        // The dealer list then fills to two rows.
        waitAsTimePasses(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void walkingNavigationStartsFromHereTowardTheCarAndFailsWhenTooFar() throws Exception {
        final VehicleLocationActivity screen = screens.open(VehicleLocationActivity.class, VehicleLocationActivity.createIntent(context));
        // Waiting for the address means the car's position is known before navigation is asked
        // for.
        waitAsTimePasses(hasText(screen.tvAddr));
        screen.onLocationChanged(fix(43.8800, 125.3200));

        // Navigation starts walking from the phone's reading toward the car, both passed as
        // extras.
        screen.tvNavigation.performClick();

        Intent walk = shadowOf(screen).getNextStartedActivity();
        assertEquals(WalkRouteCalculateActivity.class.getName(), walk.getComponent().getClassName());
        NaviLatLng start = walk.getParcelableExtra(WalkRouteCalculateActivity.EXTRA_START_POINT);
        NaviLatLng end = walk.getParcelableExtra(WalkRouteCalculateActivity.EXTRA_END_POINT);
        assertEquals(43.8800, start.getLatitude(), 1e-9);
        assertEquals(43.8868, end.getLatitude(), 1e-9);
        assertEquals(125.3245, end.getLongitude(), 1e-9);

        // The screen's loading dialog stays up until guidance has started.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ActivityController<WalkRouteCalculateActivity> navigation = Robolectric.buildActivity(WalkRouteCalculateActivity.class, walk).setup();
        idle();
        // Once planning is done, one more dialog has been shown and has already closed, and no
        // failure toast has appeared.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertFalse("route planning still under way", ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The navigation screen is torn down before the far-away case is built.
        navigation.pause().stop().destroy();

        // Walking routes end at 100 km: a car in Guangzhou cannot be walked to.
        Robolectric.buildActivity(WalkRouteCalculateActivity.class, WalkRouteCalculateActivity.createIntent(context,
                start, new NaviLatLng(23.1370, 113.3240))).setup();
        idle();
        // The failure toast carries the planner's reason inside the screen's own message.
        assertEquals(context.getString(R.string.str_location_navi_failed, "起点与终点距离太长"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDestinationFoundByKeywordIsSentToTheCar() throws Exception {
        // Opened with an empty keyword; the phone position that follows is what the distance shown
        // later is measured from.
        SearchDestinationActivity screen = screens.open(SearchDestinationActivity.class, SearchDestinationActivity.createIntent(context, ""));
        screen.onLocationChanged(fix(43.8800, 125.3200));

        screen.tvSearchTop.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The keyword search is started for a result under request code 1011.
        assertEquals(1011, asked.requestCode);
        PoiKeywordSearchActivity search = Robolectric.buildActivity(PoiKeywordSearchActivity.class, asked.intent).setup().get();
        search.actvSearch.setText("广场");
        search.ivSearchSearchbtn.performClick();
        // Idling lets the search results arrive before the first row is clicked.
        idle();
        click(search.rvSearchResult.getRecyclerView(), 0);

        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Handing the search's result back fills in the chosen place's name and its distance from
        // the phone, given to one decimal of a kilometre.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("人民广场", screen.tvSearchAddr.getText().toString());
        assertEquals("1.1 km", screen.tvSearchDistance.getText().toString());

        screen.tvSearchSend.performClick();
        // Sending stores a DESTINATION message for the car in the backend, so the test polls the
        // stored messages.
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return sentToCar("DESTINATION") != null;
            }
        });
        String content = sentToCar("DESTINATION").content;
        // The message content is JSON text with the place's address and coordinates; the first
        // argument prints it on failure.
        assertTrue(content, content.contains("\"address\":\"吉林省长春市朝阳区人民大街与西安大路交汇处\""));
        assertTrue(content, content.contains("\"lat\":43.889") && content.contains("\"lng\":125.3245"));
    }

    @Test
    public void placesChosenAreKeptOnceInTheHistoryUntilCleared() throws Exception {
        // Choosing the same result twice still leaves a single history entry.
        choose("长春", 1);
        choose("长春", 1);
        List<PoiItem> history = history();
        assertEquals(1, history.size());
        assertEquals("长春站", history.get(0).toString());

        PoiKeywordSearchActivity search = Robolectric.buildActivity(PoiKeywordSearchActivity.class,
                PoiKeywordSearchActivity.createIntent(context, null, "")).setup().get();
        RecyclerView list = search.rvSearchResult.getRecyclerView();
        // With an empty keyword the list shows the history: the one place, plus a row at position
        // 1 holding the clear control.
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_clean_history).performClick();

        // Clearing empties the list, and the database then returns null rather than an empty list.
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(history());
    }

    @Test
    public void nearbyDealersNearestFirstAndOneFoundByKeyword() throws Exception {
        final DealerPointActivity screen = screens.open(DealerPointActivity.class, DealerPointActivity.createIntent(context));
        // The phone is on the car's parking spot; the nearest dealer is shown first, 3.9 km away.
        screen.onLocationChanged(fix(43.8868, 125.3245));
        waitAsTimePasses(hasText(screen.tvSearchAddr));
        assertEquals("长春东风大街特约店", screen.tvSearchAddr.getText().toString());
        assertEquals("3.9 km", screen.tvSearchDistance.getText().toString());

        screen.tvSearchTop.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The dealer search uses request code 1022.
        assertEquals(1022, asked.requestCode);
        final DealerSearchActivity search = Robolectric.buildActivity(DealerSearchActivity.class, asked.intent).setup().get();
        search.actvSearch.setText("船营");
        search.ivSearchSearchbtn.performClick();
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                // The keyword matches exactly one dealer.
                return search.rvSearchResult.getRecyclerView().getAdapter().getItemCount() == 1;
            }
        });
        click(search.rvSearchResult.getRecyclerView(), 0);

        // Choosing a dealer saves it under a key ending in the account id, with this dealer at
        // index 0.
        List<DealerPointResponse.DataListBean> history = PrefsStore.getList(context, "sp_dealer_list10001");
        assertEquals("吉林船营特约店", history.get(0).getStationName());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("吉林船营特约店", screen.tvSearchAddr.getText().toString());
        // The second address line shows the dealer's full address.
        assertEquals("吉林省吉林市吉林市船营区解放大路 8 号", screen.tvSearchAddrDown.getText().toString());

        screen.ivCall.performClick();
        // The call button dials the dealer's number through a tel: URI.
        assertEquals("tel:0432-80000003", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** Searches the keyword and chooses the result at index. */
    private void choose(String keyword, int index) {
        // The keyword goes in through the intent, so only the search button needs clicking. Idling
        // lets the results arrive before the click.
        PoiKeywordSearchActivity search = Robolectric.buildActivity(PoiKeywordSearchActivity.class,
                PoiKeywordSearchActivity.createIntent(context, null, keyword)).setup().get();
        search.ivSearchSearchbtn.performClick();
        idle();
        click(search.rvSearchResult.getRecyclerView(), index);
    }

    private List<PoiItem> history() {
        // Opens the app's search-history database and returns every stored place; the clear test
        // shows this is null when nothing is stored.
        SearchHistoryDb db = new SearchHistoryDb(context);
        db.open();
        return db.queryAll();
    }

    private BackendState.Message sentToCar(String type) {
        // Holds the backend state's lock while it scans, and returns the first message of the
        // given type, or null.
        synchronized (state) {
            for (BackendState.Message m : state.messages) {
                if (type.equals(m.messageType)) {
                    return m;
                }
            }
        }
        return null;
    }

    private static AMapLocation fix(double latitude, double longitude) {
        // A GPS reading with only a position set.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static void click(RecyclerView list, int position) {
        // Lays the list out first, since rows have no view holders until then.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void layout(RecyclerView list) {
        // Lays the list out full-screen, 1080 by 1920, so the rows to be clicked have views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        // Runs all pending main-looper work, such as posted results and ButterKnife's click
        // re-enable.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
