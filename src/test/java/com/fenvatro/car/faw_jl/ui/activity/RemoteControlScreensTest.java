/*
 * Exercises the remote-control grid, the vehicle status tab, A/C bookings, find-my-car, engine run
 * time and the health check against a backend server that is restarted and reset for every test.
 * setUp signs the seed owner in and stores the session and vehicle in preferences. Tests change
 * the backend state directly where needed and then open the activity. Commands that need the PIN
 * do not go through the PIN screen: passPin marks the check as done on the server and returns
 * RESULT_OK to the asking screen. Results are read back from the server state (status values,
 * operations, bookings) and from the screens' views, using helpers that wait as time passes.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.ui.dialog.ReservationTimeDialog;
import com.fenvatro.car.faw_jl.ui.fragment.TyrePressureFragment;
import com.fenvatro.car.faw_jl.ui.fragment.VehicleInfoFragment;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.VehicleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static com.fenvatro.car.faw_jl.Waits.waitAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote control and vehicle status against the backend stand-in: commands from the control grid
 * behind the PIN, the status tab, A/C bookings, find-my-car, engine run time and the health
 * check. The owner 13800000001 drives LFVSEED0000000001 (all services, fault A299, dealer D001).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlScreensTest {

    private static final String OWNER = "13800000001", VIN = "LFVSEED0000000001";

    private BackendServer server;
    /**
     * Kept from setUp; tests change it directly (status values, service lists, fail counts) before
     * opening a screen.
     */
    private BackendState state;

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.reset();
        state = server.state();
        Context context = RuntimeEnvironment.getApplication();
        UserSession.token = state.openSession(OWNER);
        // Besides the static token, the token, login flag and account type are stored in
        // preferences, where the screens read them on start.
        PrefsStore.saveValue(context, "sp_key_token", UserSession.token);
        PrefsStore.saveValue(context, "sp_islogin", true);
        PrefsStore.saveValue(context, "sp_vin", VIN);
        PrefsStore.saveValue(context, "sp_user_acctype", "CUSTOMER");
    }

    @After
    public void tearDown() {
        // Runs whatever main-looper work is still queued at the end of every test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridCommandsReachTheCarAfterThePinAndTheButtonFollows() throws Exception {
        // A/C status starts on, so the popup's turn-off command at the end has a change to make.
        state.setStatus(VIN, "V156", "1");
        final IntelligentControlActivity screen = openControl();

        tap(screen, 22);
        ShadowActivity.IntentForResult pin = pinAsked(screen);
        // Cancelling the PIN must keep the command from reaching the server: no operation is
        // recorded.
        shadowOf(screen).receiveResult(pin.intent, Activity.RESULT_CANCELED, null);
        assertTrue(state.operations.isEmpty());

        // Each command waits for the car's status value and for the button label to flip. The lock
        // is applied here and released again further down, so the button is checked in both
        // states.
        command(screen, 22, "V143", "1");
        assertEquals(screen.getString(R.string.str_carlock_close), label(screen, 22));
        command(screen, 21, "V011", "1");
        command(screen, 23, "V145", "80");
        command(screen, 24, "V149", "101");
        command(screen, 22, "V143", "0");
        command(screen, 20, "P001", "1");
        assertEquals(screen.getString(R.string.str_engine_close), label(screen, 20));

        // A/C: the grid opens its settings popup, whose "turn off" goes through the PIN too.
        tap(screen, 25);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_airsetting_pop_close).performClick();
        passPin(screen);
        waitAsTimePasses(status("V156", "0"));
    }

    @Test
    public void acCommandGoesToTheVehicleInUse() throws Exception {
        String second = "LFVSEED0000000002";
        // Both cars start with A/C on, so a command sent to the wrong car would show up as a
        // change there.
        state.setStatus(VIN, "V156", "1");
        state.setStatus(second, "V156", "1");
        // Makes the second car the vehicle in use before the screen opens.
        PrefsStore.saveValue(RuntimeEnvironment.getApplication(), "sp_vin", second);
        IntelligentControlActivity screen = openControl();

        // The second car has no sunroof, so its A/C is the fifth button.
        tap(screen, 24);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_airsetting_pop_close).performClick();
        passPin(screen);
        // A lambda here because the status helper always checks the first VIN.
        waitAsTimePasses(() -> "0".equals(state.status(second, "V156")));
        // The first car's A/C value is unchanged, so the command went only to the car in use.
        assertEquals("1", state.status(VIN, "V156"));
    }

    @Test
    public void windowButtonReadsV145WhenItIsTheOnlyWindowListed() throws Exception {
        // The second service group of the model; removing three of its window entries leaves V145
        // as the only window listed.
        BackendState.ServiceGroup cabin = state.model(state.vehicle(VIN)).services.get(1);
        cabin.children.remove("V146");
        cabin.children.remove("V147");
        cabin.children.remove("V148");
        state.setStatus(VIN, "V145", "50");

        IntelligentControlActivity screen = openControl();

        // With V145 at 50, the window button offers the close action.
        assertEquals(screen.getString(R.string.str_window_close), label(screen, 23));
    }

    @Test
    public void statusTabShowsDoorsLampsAndTyresOfTheSnapshot() throws Exception {
        BackendState.ServiceGroup cabin = state.model(state.vehicle(VIN)).services.get(1);
        // Takes two entries out of the cabin group before the snapshot is read.
        cabin.children.remove("A159");
        cabin.children.remove("A160");
        state.setStatus(VIN, "V004", "1");
        state.setStatus(VIN, "V011", "1");
        state.setStatus(VIN, "V021", "230");

        IntelligentControlActivity screen = openControl();
        // The status tab is the second page; its fragments are looked up by class once the page is
        // shown.
        screen.viewPager.setCurrentItem(1);
        View status = screen.currentStateFragment.getView();
        View car = fragment(screen, VehicleInfoFragment.class).getView();
        View tyres = fragment(screen, TyrePressureFragment.class).getView();

        assertEquals(screen.getString(R.string.str_currentstate_wrong), text(status, R.id.tv_current_state));
        assertEquals("近光灯开", text(car, R.id.tv_current_state_dipped));
        // The door image has to be the drawable resource VehicleUtils picks for that flag
        // combination, with only the second flag set.
        assertEquals(VehicleUtils.getDoorImageRes(false, true, false, false),
                shadowOf(((android.widget.ImageView) car.findViewById(R.id.iv_current_state_car)).getDrawable()).getCreatedFromResId());
        assertEquals(screen.getString(R.string.str_tyre_pressure, "230"), text(tyres, R.id.tv_tyre_leftupper_pressure));
        // The right-rear tyre warning icon stays hidden.
        assertEquals(View.INVISIBLE, tyres.findViewById(R.id.iv_fr_tyre_rightlower).getVisibility());
    }

    @Test
    public void statusTabSaysTheLightsAreOffWhenEveryLampIsOff() throws Exception {
        IntelligentControlActivity screen = openControl();
        screen.viewPager.setCurrentItem(1);
        View car = fragment(screen, VehicleInfoFragment.class).getView();

        // With the seed lamps all off, the dipped-beam label stays visible and shows the
        // lights-off text.
        assertEquals(View.VISIBLE, car.findViewById(R.id.tv_current_state_dipped).getVisibility());
        assertEquals("灯光关闭", text(car, R.id.tv_current_state_dipped));
    }

    @Test
    public void booksChangesAndCancelsAnAcStart() throws Exception {
        final AirReservationActivity book = Robolectric.buildActivity(AirReservationActivity.class,
                AirReservationActivity.createIntent(RuntimeEnvironment.getApplication(), 31)).setup().get();
        click(book.rlReservationTime);
        ReservationTimeDialog dialog = fragment(book, ReservationTimeDialog.class);
        View picker = dialog.getDialog().findViewById(R.id.picker_reservation_day);
        // The listener is called directly to move the day from 0 to 1, then 200 ms of looper time
        // let the picker's follow-up work run.
        dialog.onValueChange((cn.carbswang.android.numberpickerview.library.NumberPickerView) picker, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        dialog.getDialog().findViewById(R.id.btn_reservation_sure).performClick();
        click(book.llReservationAuto);
        click(book.ivReservationAddTemp);
        click(book.tvReservationSave);
        waitAsTimePasses(book::isFinishing);
        BackendState.Booking booked = state.vehicle(VIN).booking;
        // Day 1 is tomorrow (at 23:59 the default is already tomorrow 00:00, a minute away).
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(booked.bookTime);
        // Comparing the day of the year checks the date only, not the time within it.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        // One tap on add-temperature has to yield the code for 16 degrees.
        assertEquals(VehicleUtils.toTemperatureCode(16), booked.param);

        final AirReservationActivity change = openReservation(30);
        click(change.llReservationDefrost);
        click(change.tvReservationSave);
        waitAsTimePasses(change::isFinishing);
        // The change keeps the booking id, so the server updated the booking instead of making a
        // new one; query "2" records the defrost choice.
        assertEquals(booked.id, state.vehicle(VIN).booking.id);
        assertEquals("2", state.vehicle(VIN).booking.query);

        final AirReservationActivity cancel = openReservation(31);
        // In this mode the title's right-hand text cancels; afterwards the vehicle has no booking.
        cancel.titleviewReservation.getRightTextView().performClick();
        waitAsTimePasses(cancel::isFinishing);
        assertNull(state.vehicle(VIN).booking);
    }

    @Test
    public void findsTheCarWithHornAndLightsAfterThePin() throws Exception {
        final OneKeyFindCarActivity screen = Robolectric.buildActivity(OneKeyFindCarActivity.class).setup().get();
        click(screen.tvActOnekeyFind);
        passPin(screen);
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return screen.ivActOnekeyLight.getVisibility() == View.VISIBLE;
            }
        });
        // After the reset, the first operation the server holds is the one this test caused.
        BackendState.Operation done = state.operations.values().iterator().next();
        assertEquals("FIND_CAR", done.type);
        assertEquals("SUCCEED", done.status);
    }

    @Test
    public void setsTheEngineRunTime() throws Exception {
        final EngineTimeActivity screen = Robolectric.buildActivity(EngineTimeActivity.class).setup().get();
        // The picker first shows the server's current value of 10.
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return screen.pickerActEnginetime.getValue() == 10;
            }
        });
        screen.pickerActEnginetime.setValue(20);
        // setValue alone does not report the change here, so the listener is called by hand with
        // old 10 and new 20.
        screen.onValueChange(screen.pickerActEnginetime, 10, 20);
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return state.vehicle(VIN).engineTime == 20;
            }
        });
    }

    @Test
    public void healthCheckListsTheFaultsAndNamesTheDealer() throws Exception {
        final CardiagnosisActivity screen = Robolectric.buildActivity(CardiagnosisActivity.class).setup().get();
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the result section and the dealer name, since each can arrive at
                // a different time.
                return screen.llCardiagnosis.getVisibility() == View.VISIBLE && screen.tvActCardiagnosis4s.getText().toString().contains(state.dealer("D001").name);
            }
        });
        RecyclerView.Adapter list = screen.rvCardiagnosis.getAdapter();
        assertEquals(1, list.getItemCount());
        // Binds row 0 by hand (view type 0) so its text can be read without a layout pass.
        RecyclerView.ViewHolder row = list.createViewHolder(screen.rvCardiagnosis, 0);
        list.bindViewHolder(row, 0);
        // The row shows the model's text for fault A299 from the third service group.
        assertEquals(state.model(state.vehicle(VIN)).services.get(2).children.get("A299"),
                text(row.itemView, R.id.tv_item_car_disgnosis_content));
    }

    // ---- helpers ----

    private IntelligentControlActivity openControl() throws Exception {
        final IntelligentControlActivity screen = Robolectric.buildActivity(IntelligentControlActivity.class).setup().get();
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                // Ready means the snapshot was requested, the loading dialog is gone and the grid
                // fragment has a view. The idle below then runs the remaining queued updates.
                return server.calls().contains("vehicle-status/public/condition/getSnapshotV2") && !BaseActivity.loadingDialog.isShowing()
                        && screen.remoteControlFragment.getView() != null;
            }
        });
        idle();
        return screen;
    }

    private AirReservationActivity openReservation(int mode) throws Exception {
        final AirReservationActivity screen = Robolectric.buildActivity(AirReservationActivity.class,
                AirReservationActivity.createIntent(RuntimeEnvironment.getApplication(), mode)).setup().get();
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                // The title's right-hand text becoming visible is taken as the sign that the
                // screen has loaded.
                return screen.titleviewReservation.getRightTextView().getVisibility() == View.VISIBLE;
            }
        });
        return screen;
    }

    /** Taps the grid button of that type (20 engine, 21 headlight, 22 lock, 23 window, 24 sunroof, 25 A/C). */
    private void tap(IntelligentControlActivity screen, int type) throws Exception {
        // The grid takes one tap a second.
        Thread.sleep(1000);
        row(screen, type).performClick();
    }

    /** The vehicle offers every command, so the grid holds the six buttons in type order. */
    private View row(IntelligentControlActivity screen, int type) {
        RecyclerView grid = (RecyclerView) screen.remoteControlFragment.getView().findViewById(R.id.rv_remote);
        // Measures and lays out the grid at 1080 wide with height at most 1920, so its view
        // holders exist; without a layout, the lookup below returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Grid positions start at type 20: type 23 (window) is position 3.
        return grid.findViewHolderForAdapterPosition(type - 20).itemView;
    }

    private String label(IntelligentControlActivity screen, int type) {
        return text(row(screen, type), R.id.tv_item_remote);
    }

    /**
     * Taps the button, passes the PIN and waits until the car reports the new value and the button
     * has turned over.
     */
    private void command(final IntelligentControlActivity screen, final int type, String code, String value) throws Exception {
        // Captured before the tap, so the wait below can see the label change.
        final String before = label(screen, type);
        tap(screen, type);
        passPin(screen);
        // The server status comes first, then the label, since the label follows only after the
        // new snapshot value.
        waitAsTimePasses(status(code, value));
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return !label(screen, type).equals(before);
            }
        });
    }

    private ShadowActivity.IntentForResult pinAsked(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), started.intent.getComponent().getClassName());
        // The mask keeps the low 16 bits, where the support library leaves the caller's own
        // request code when a fragment starts the activity.
        assertEquals(1007, started.requestCode & 0xffff);
        return started;
    }

    /** The PIN screen (its own issue) checks the vehicle in use's PIN with the platform and answers OK. */
    private void passPin(Activity screen) {
        ShadowActivity.IntentForResult pin = pinAsked(screen);
        // Marks the check on the relation of whichever car preferences name as in use, then
        // answers OK without running the PIN screen.
        state.relation(state.vehicle(AppPrefs.getVin()), OWNER).pinCheckedAt = System.currentTimeMillis();
        shadowOf(screen).receiveResult(pin.intent, Activity.RESULT_OK, null);
    }

    private Callable<Boolean> status(final String code, final String value) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Always reads the first VIN, never the second car.
                return value.equals(state.status(VIN, code));
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity screen, Class<F> type) {
        // Returns the first fragment of that class and fails the test when there is none.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A bound click; ButterKnife takes the next one once the main thread has run. */
    private static void click(View view) {
        view.performClick();
        // Idling after the click lets ButterKnife accept the next click.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
