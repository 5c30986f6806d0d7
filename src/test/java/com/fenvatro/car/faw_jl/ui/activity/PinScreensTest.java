/*
 * Drives the PIN, gesture, PIN-change and PIN-recovery screens against a backend server that each
 * test restarts and resets, with the seed owner's session and vehicle written to shared
 * preferences first. Keypad digits and gesture strokes are fed through the real views by the type
 * and draw helpers. The backend's mutable state then shows what the screens did: the relation's
 * PIN, fail count and last-check time, and the codes and texts it sent. sendLock then issues a
 * remote lock through ControlPresenter, which shows whether a PIN or gesture check just made on
 * screen is honoured.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.contract.FormContract;
import com.fenvatro.car.faw_jl.gesturelockview.GestureLockViewGroup;
import com.fenvatro.car.faw_jl.presenter.ControlPresenter;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.fenvatro.car.faw_jl.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PIN and gesture screens against the backend stand-in, signed in as the seed owner of
 * LFVSEED0000000001 (PIN 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class PinScreensTest {

    private static final String PHONE = "13800000001", VIN = "LFVSEED0000000001";
    private static final int[] KEYS = {R.id.tv_pin_code_0, R.id.tv_pin_code_1, R.id.tv_pin_code_2, R.id.tv_pin_code_3,
            R.id.tv_pin_code_4, R.id.tv_pin_code_5, R.id.tv_pin_code_6, R.id.tv_pin_code_7, R.id.tv_pin_code_8, R.id.tv_pin_code_9};
    /**
     * Restarted and reset in setUp, so each test begins from the same seed data.
     */
    private BackendServer server;
    /**
     * The owner's relation to the vehicle; tests write pinFails and pinCheckedAt on it directly to
     * set up locked or unchecked states.
     */
    private BackendState.Relation owner;

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.reset();
        // Looked up once so tests can read and change this relation's PIN fields without searching
        // again.
        owner = server.state().relation(server.state().vehicle(VIN), PHONE);
        Context app = RuntimeEnvironment.getApplication();
        // The static token is what the app sends with each request; it has to be set before any
        // activity is built.
        UserSession.token = server.state().openSession(PHONE);
        // The screens read the vehicle, account id and phone back from these preference keys, so
        // they must be stored before the activity is built.
        PrefsStore.saveValue(app, "sp_vin", VIN);
        PrefsStore.saveValue(app, "sp_user_aid", String.valueOf(server.state().account(PHONE).aid));
        PrefsStore.saveValue(app, "sp_mobile_number", PHONE);
    }

    @Test
    public void remoteCommandRunsAfterTheRightPinOnly() throws Exception {
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, PinActivity.getStartIntent(RuntimeEnvironment.getApplication(), VIN)).setup().get();
        type(pin, "111111");
        // One wrong entry leaves the screen open with the title formatted from "4", and the server
        // still refuses a lock.
        assertEquals(pin.getString(R.string.str_pin_wrong, "4"), pin.tvPinTitle.getText().toString());
        assertFalse(pin.isFinishing());
        assertEquals("refused", sendLock());

        // The right PIN finishes the screen with RESULT_OK, after which the same lock request is
        // accepted.
        type(pin, "123456");
        waitFor(pin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        assertEquals("accepted", sendLock());
    }

    @Test
    public void lastWrongTryClosesThePinScreen() throws Exception {
        // One try short of the limit, so a single wrong entry uses up the last try.
        owner.pinFails = BackendState.PIN_TRIES - 1;
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, PinActivity.createIntent(RuntimeEnvironment.getApplication(), VIN)).setup().get();
        type(pin, "111111");
        waitFor(pin::isFinishing);
        assertEquals(pin.getString(R.string.str_errormessage_vehicle_0026), ShadowToast.getTextOfLatestToast());
        // Closing on the last wrong try gives the caller RESULT_CANCELED, not OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pin).getResultCode());
    }

    @Test
    public void setsAGestureThenVerifiesACommandWithIt() throws Exception {
        // Gesture on: PIN first, then the gesture twice.
        PINManageActivity manage = Robolectric.buildActivity(PINManageActivity.class).setup().get();
        manage.ivToggle.performClick();
        // The toggle asks for the PIN first; the test builds that PinActivity from the captured
        // intent and passes its result back to the manage screen by hand.
        ShadowActivity.IntentForResult asked = shadowOf(manage).getNextStartedActivityForResult();
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, asked.intent).setup().get();
        type(pin, "123456");
        waitFor(pin::isFinishing);
        shadowOf(manage).receiveResult(asked.intent, shadowOf(pin).getResultCode(), null);
        SetGesturePinActivity set = Robolectric.buildActivity(SetGesturePinActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // The same stroke twice: once to set the gesture, once to confirm it. Afterwards the setup
        // screen closes and the gesture flag is on for this vehicle.
        draw(set.glvpGestureLockViewGroup, 1, 2, 3, 6, 9);
        draw(set.glvpGestureLockViewGroup, 1, 2, 3, 6, 9);
        assertTrue(set.isFinishing());
        assertTrue(AppPrefs.isUserGraphShown(VIN));

        // Clears the time of the last PIN check, so the lock accepted at the end has to come from
        // the gesture check.
        owner.pinCheckedAt = 0;
        GesturePINActivity gesture = Robolectric.buildActivity(GesturePINActivity.class,
                GesturePINActivity.getStartIntent(RuntimeEnvironment.getApplication(), VIN)).setup().get();
        // A shorter stroke (four points instead of five) does not match and shows the
        // wrong-gesture title.
        draw(gesture.glvpGestureLockViewGroup, 1, 2, 3, 6);
        assertEquals(gesture.getString(R.string.str_gesture_wrong), gesture.tvGestrueTitle.getText().toString());
        draw(gesture.glvpGestureLockViewGroup, 1, 2, 3, 6, 9);
        waitFor(gesture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gesture).getResultCode());
        assertEquals("accepted", sendLock());
    }

    @Test
    public void changesThePinWithAnSmsCode() throws Exception {
        final ChangePinActivity change = Robolectric.buildActivity(ChangePinActivity.class).setup().get();
        change.tvChangePinGetcode.performClick();
        // The code button turning disabled shows that the code request went out, so a code is now
        // recorded on the server.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !change.tvChangePinGetcode.isEnabled();
            }
        });
        // Reads the code the server stored for this phone under the PIN-change key, as if it came
        // by SMS.
        change.etChangePinCode.setText(server.state().lastCode(PHONE, "carOwner_app_updatePinCode"));
        change.etChangePinOld.setText("123456");
        change.etChangePinNew.setText("246810");
        change.etChangePinNewAgain.setText("246810");
        change.titleviewChange.getRightTextView().performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits on both the server-side PIN and the loading dialog, so the toast is
                // checked only after the request has completed.
                return "246810".equals(owner.pin) && !BaseActivity.loadingDialog.isShowing();
            }
        });
        assertEquals("修改数字PIN码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getsTheLockedPinBackByIdTypeAndNumber() throws Exception {
        // Fail count at the limit, so the PIN counts as locked before recovery starts.
        owner.pinFails = BackendState.PIN_TRIES;
        server.state().account(PHONE).idType = "PASSPORT";
        server.state().account(PHONE).idNumber = "E12345678";
        final GetBackPinActivity getBack = Robolectric.buildActivity(GetBackPinActivity.class).setup().get();
        getBack.tvIdType.performClick();
        // Runs the queued main-looper tasks so the id-type popup exists before its passport row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_idtype_passport).performClick();
        getBack.tvActGetbackPinGetcode.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !getBack.tvActGetbackPinGetcode.isEnabled();
            }
        });
        getBack.etActGetbackPinCode.setText(server.state().lastCode(PHONE, "carOwner_app_getPinCode"));
        getBack.etGetbackPinIdnumber.setText("E12345678");
        getBack.titleviewChange.getRightTextView().performClick();
        waitFor(getBack::isFinishing);

        // Recovery succeeds when the server texts the current PIN to the phone and resets the fail
        // count to zero.
        assertTrue(server.state().lastText(PHONE).contains("123456"));
        assertEquals(0, owner.pinFails);
    }

    /** Taps the digits on the keypad, one frame apart (the keys drop taps within one frame). */
    private void type(PinActivity pin, String digits) throws Exception {
        // Counts the server calls made so far; the wait below needs at least one new call after
        // the last digit.
        int before = server.calls().size();
        for (char c : digits.toCharArray()) {
            // The digit's char offset picks the key: '7' - '0' is 7, so tv_pin_code_7 is tapped. A
            // non-digit character would index outside KEYS.
            pin.findViewById(KEYS[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The anonymous Callable can only read a final local, hence the copy.
        final int sent = before;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Returns once the PIN request has reached the server and the loading dialog is
                // gone, so callers can assert on the result straight away.
                return server.calls().size() > sent && !BaseActivity.loadingDialog.isShowing();
            }
        });
    }

    /** Draws one stroke through the centres of the numbered points (1-9, row by row). */
    private static void draw(GestureLockViewGroup pad, int... points) {
        // Runs pending main-looper work first, so the child views have their laid-out bounds when
        // the centres are read.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < points.length; i++) {
            // Points are 1-based and children 0-based: 1,2,3,6,9 touch children 0,1,2,5 and 8.
            View cell = pad.getChildAt(points[i] - 1);
            x = (cell.getLeft() + cell.getRight()) / 2f;
            y = (cell.getTop() + cell.getBottom()) / 2f;
            // The first point is ACTION_DOWN and the rest are ACTION_MOVE, one millisecond apart.
            // With five points, events run from t to t+4 and the UP follows at t+5.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP is sent at the last point's centre. With no points, the stroke is only an UP at
        // (0,0).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Sends a lock command the way the remote control does after the PIN; tells whether the server took it. */
    private static String sendLock() throws Exception {
        // One-slot array, because the anonymous view cannot assign a local variable.
        final String[] outcome = new String[1];
        new ControlPresenter(RuntimeEnvironment.getApplication(), new FormContract.View() {
            public void validateForm(String errMsg1, String errMsg2, String errMsg3) {
            }

            public void clearForm() {
                // The test reads clearForm as the server refusing the command.
                outcome[0] = "refused";
            }

            public void submitForm(String operationId, String type, String func) {
                // The test reads submitForm as the server accepting it.
                outcome[0] = "accepted";
            }

            public void showCredentials(String phone, String pwd) {
            }

            public void onResult() {
            }
        }).sendRemoteControl("LOCK", "LOCK", 0);
        // Blocks until one of the two callbacks has set an outcome.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return outcome[0] != null;
            }
        });
        return outcome[0];
    }
}
