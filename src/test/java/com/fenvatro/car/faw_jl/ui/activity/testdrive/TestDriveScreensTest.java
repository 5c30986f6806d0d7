/*
 * Runs the test-drive booking screens in Robolectric: a booking is made on the form, listed,
 * changed, cancelled, and given feedback after the drive, and a lapsed session is shown as a login
 * prompt. child() builds each screen the form starts for a result from its recorded intent, and
 * answer() passes that screen's result back. Both go through the shared started field, so every
 * answer must follow its own child call. Bookings for the later tests are written by seed straight
 * into BackendState.orders rather than through the form.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.ui.dialog.TokenFailDialog;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.fenvatro.car.faw_jl.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test-drive booking against the backend stand-in: dealer D001 (Changchun) offers Fenvatro S5 and
 * X7 on routes R001 "城市道路" and R002 "快速路", in hourly slots from 09:00.
 */
@RunWith(RobolectricTestRunner.class)
public class TestDriveScreensTest {

    private static final String OWNER = "13800000001";

    private BackendState state;
    private Context app;
    /** The last screen a screen started for a result. */
    private ShadowActivity.IntentForResult started;

    @Before
    public void setUp() {
        BackendServer server = BackendServer.start();
        server.reset();
        state = server.state();
        app = RuntimeEnvironment.getApplication();
        UserSession.token = state.openSession(OWNER);
        // The stored mobile number fills the phone field of a new booking. The stored province and
        // city select which dealers are listed.
        PrefsStore.saveValue(app, "sp_mobile_number", OWNER);
        PrefsStore.saveValue(app, "sp_location_province", "吉林省");
        PrefsStore.saveValue(app, "sp_location_city", "长春市");
    }

    /** Lets the click debouncer of the bound views enable clicks again. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookingMadeOnTheFormIsSavedAndListed() throws Exception {
        final MakeOrderTestDriveActivity form = open(MakeOrderTestDriveActivity.class, MakeOrderTestDriveActivity.getStartIntent(app, null));
        // A new booking starts with the account's stored number as its phone.
        assertEquals(OWNER, form.orderPhone.getText().toString());

        form.findViewById(R.id.ll_order_name).performClick();
        EditNamePhoneActivity name = child(form, EditNamePhoneActivity.class);
        name.etNamePhone.setText("张伟");
        name.title.getRightTextView().performClick();
        answer(form, name);

        form.findViewById(R.id.ll_order_dealer).performClick();
        final SelectDealerActivity dealer = child(form, SelectDealerActivity.class);
        // The dealer list fills asynchronously and holds the seed's two dealers. The first one is
        // picked and confirmed with the title's right text.
        waitFor(() -> dealer.myRecycle.getAdapter().getItemCount() == 2);
        clickRow(dealer.myRecycle, 0);
        dealer.titleView.getRightTextView().performClick();
        answer(form, dealer);
        assertEquals("长春东风大街特约店", form.orderDealer.getText().toString());

        // The brand and model popups both use the brand_list id. Row 1 of the first and row 2 of
        // the second give the X7 checked below.
        clickRow((RecyclerView) popupAfter(form.findViewById(R.id.ll_order_brand)).findViewById(R.id.brand_list), 1);
        clickRow((RecyclerView) popupAfter(form.findViewById(R.id.ll_order_audi)).findViewById(R.id.brand_list), 2);
        // The date is passed in through onEvent as yyyy-MM-dd for tomorrow, which skips the date
        // picker. The times popup's confirm then takes the first slot, 09:00-10:00.
        form.onEvent("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow(0)));
        popupAfter(form.findViewById(R.id.ll_order_times)).findViewById(R.id.confirm).performClick();
        assertEquals("X7", form.orderAudi.getText().toString());
        assertEquals("09:00-10:00", form.orderTimes.getText().toString());

        form.findViewById(R.id.ll_order_route).performClick();
        final TestDrivingRoutesActivity routes = child(form, TestDrivingRoutesActivity.class);
        waitFor(() -> routes.mViewPager.getAdapter() != null);
        routes.mViewPager.setCurrentItem(1);
        // The pager adds its pages as children only after layout, and child order need not follow
        // page position. Each page is therefore matched by its route name.
        layout(routes.mViewPager);
        for (int i = 0; i < routes.mViewPager.getChildCount(); i++) {
            View page = routes.mViewPager.getChildAt(i);
            if ("快速路".equals(((TextView) page.findViewById(R.id.tv_route_name)).getText().toString())) {
                page.findViewById(R.id.btn_route_select).performClick();
            }
        }
        answer(form, routes);
        assertEquals("快速路", form.orderRoute.getText().toString());

        form.btnMakeOrder.performClick();
        waitFor(form::isFinishing);
        // The fields are joined so one assert checks them all. S0900 and R002 are the ids of the
        // chosen slot and route.
        BackendState.Order order = state.orders.get(0);
        assertEquals("张伟 " + OWNER + " D001 Fenvatro X7 S0900 R002",
                order.name + " " + order.mobile + " " + order.dealerCode + " " + order.brand + " " + order.series + " " + order.sliceId + " " + order.routeId);

        // The saved booking is the only row in the list.
        final TestDriveActivity list = open(TestDriveActivity.class, TestDriveActivity.createIntent(app));
        waitFor(() -> list.myRecycle.getRecyclerView().getAdapter().getItemCount() == 1);
    }

    @Test
    public void listedBookingOpensWithItsOwnPhoneAndIsChangedThenCancelled() throws Exception {
        // The seeded order's own mobile, 13900000001, is shown instead of the account number
        // stored in setUp.
        BackendState.Order order = seed("SUBSCRIBED");
        TestDriveActivity list = openList();
        MakeOrderTestDriveActivity form = openFromList(list);
        // The stored number of the account is for new bookings only.
        assertEquals(order.mobile, form.orderPhone.getText().toString());

        // The edit icon unlocks the form. The times event value is "label#slice id", so saving
        // stores S1000 and keeps the order's mobile.
        form.title.getEditImageView().performClick();
        form.onEvent("times", "10:00-11:00#S1000");
        form.btnMakeOrder.performClick();
        waitFor(form::isFinishing);
        assertEquals("S1000 13900000001", order.sliceId + " " + order.mobile);

        final MakeOrderTestDriveActivity again = openFromList(list);
        // The right icon asks for confirmation in a DialogFragment. The idle attaches it, and its
        // sure button is clicked on each fragment found. The server then marks the order "cancel".
        again.title.getRightImageView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : again.getSupportFragmentManager().getFragments()) {
            ((DialogFragment) fragment).getDialog().findViewById(R.id.tv_logout_sure).performClick();
        }
        waitFor(again::isFinishing);
        assertEquals("cancel", order.status);
    }

    @Test
    public void afterTheDriveItsRouteIsShownAndFeedbackIsWritten() throws Exception {
        // An executed order with a vehicle and a recorded trip makes the form show the feedback
        // row.
        BackendState.Order order = seed("executed");
        // The dealer's car was driven for the first half hour of the slot.
        BackendState.Vehicle car = new BackendState.Vehicle();
        car.vin = "LFVDEMO0000000009";
        BackendState.Trip trip = new BackendState.Trip();
        trip.start = order.slotStart;
        trip.minutes = 30;
        trip.from = new double[]{43.88, 125.32};
        trip.to = new double[]{43.90, 125.35};
        car.trips.add(trip);
        state.vehicles.put(car.vin, car);
        order.vin = car.vin;
        final MakeOrderTestDriveActivity form = openFromList(openList());
        assertEquals(View.VISIBLE, form.llFeedback.getVisibility());

        // The route view shares request code 1028 with the route picker but returns no route.
        form.findViewById(R.id.ll_order_route).performClick();
        TestDrivingRoutesDescActivity desc = child(form, TestDrivingRoutesDescActivity.class);
        assertEquals("城市道路 8.5km", desc.tvRouteName.getText() + " " + desc.routeMiles.getText());
        assertEquals(31, desc.trackLines.get(0).getPoints().size());
        // The description screen is finished without setting a route, and the form keeps the
        // seeded route's name.
        desc.finish();
        answer(form, desc);
        assertEquals("城市道路", form.orderRoute.getText().toString());

        // Feedback is saved on the order, and after the result comes back it also shows on the
        // form.
        form.llFeedback.performClick();
        final TestFeedBackActivity feedback = child(form, TestFeedBackActivity.class);
        feedback.etFeedback.setText("路线很好");
        feedback.title.getRightTextView().performClick();
        waitFor(feedback::isFinishing);
        answer(form, feedback);
        assertEquals("路线很好", order.feedback);
        assertEquals("路线很好", form.tvFeedback.getText().toString());
    }

    @Test
    public void feedbackWithALapsedSessionAsksToLogInAgain() throws Exception {
        BackendState.Order order = seed("executed");
        final TestFeedBackActivity feedback = open(TestFeedBackActivity.class, TestFeedBackActivity.createIntent(app, order.id, ""));
        // The token is replaced after the screen opens, so only the submit request carries the
        // lapsed token. The shared TokenFailDialog instance is then expected as the first
        // fragment.
        UserSession.token = "lapsed";
        feedback.etFeedback.setText("路线很好");
        feedback.title.getRightTextView().performClick();
        waitFor(() -> !feedback.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(TokenFailDialog.getInstance(), feedback.getSupportFragmentManager().getFragments().get(0));
    }

    // ---- helpers ----

    /** A booking of the owner for tomorrow 09:00 at D001, S5 on route R001. */
    private BackendState.Order seed(String status) {
        BackendState.Order order = new BackendState.Order();
        // nextId gives the seeded order an id to be fetched by.
        order.id = String.valueOf(state.nextId());
        order.phone = OWNER;
        order.name = "张伟";
        order.mobile = "13900000001";
        order.dealerCode = "D001";
        order.brand = "Fenvatro";
        order.series = "S5";
        order.routeId = "R001";
        order.sliceId = "S0900";
        order.appointmentDate = tomorrow(0);
        // The slot runs from 09:00 to 10:00 tomorrow, matching slice S0900. The appointment date
        // is tomorrow at midnight.
        order.slotStart = tomorrow(9);
        order.slotEnd = tomorrow(10);
        order.createdTime = System.currentTimeMillis();
        order.status = status;
        state.orders.add(order);
        return order;
    }

    /**
     * Adds one day to now in the default time zone, then zeroes everything below the given hour.
     * For example, tomorrow(9) is 09:00:00.000 of the next day.
     */
    private static long tomorrow(int hour) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }

    private TestDriveActivity openList() throws Exception {
        final TestDriveActivity list = open(TestDriveActivity.class, TestDriveActivity.createIntent(app));
        // The seeded booking is the only row, so row 0 is that booking.
        waitFor(() -> list.myRecycle.getRecyclerView().getAdapter().getItemCount() == 1);
        return list;
    }

    /** Taps the first booking: it is fetched by id and opened in the booking form. */
    private MakeOrderTestDriveActivity openFromList(TestDriveActivity list) throws Exception {
        clickRow(list.myRecycle.getRecyclerView(), 0);
        return child(list, MakeOrderTestDriveActivity.class);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the parent starts for a result (possibly after a server call), opened. */
    private <T extends Activity> T child(final Activity parent, Class<T> type) throws Exception {
        // Clearing started first keeps an earlier request from being matched. The poll covers
        // screens that are started only after a server reply. The class is checked before the
        // screen is built.
        started = null;
        waitFor(() -> (started = shadowOf(parent).getNextStartedActivityForResult()) != null);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return open(type, started.intent);
    }

    /** Hands the child's result back to the parent that started it. */
    private void answer(Activity parent, Activity child) {
        // The result is sent with the recorded request intent, so receiveResult matches it to the
        // request code the parent used.
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Clicks the view, then returns the content of the popup it opens. */
    private View popupAfter(View view) throws Exception {
        // The earlier popup is remembered so that one left from a previous click is not taken as
        // the new one. The wait needs a different popup that is showing.
        final PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        view.performClick();
        waitFor(() -> {
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return latest != null && latest != before && latest.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void clickRow(RecyclerView list, int position) {
        // Item views exist only after layout, so positions can be looked up only once this has
        // run.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void layout(ViewGroup view) {
        // An exact 1080x1600 size makes pagers and lists create their children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
    }
}
