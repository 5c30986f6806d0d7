/*
 * Drives the vehicle picker and vehicle management screens in Robolectric against a BackendServer
 * that is reset before each test. The setup logs in as OWNER by opening a server session and
 * writing the token, current vehicle and account type to shared preferences, which is where the
 * screens read them. Each test builds activities directly, clicks their views, and waits with
 * waitAsTimePasses until the asynchronous server reply shows up in a view or finishes the screen.
 * It then checks the server's BackendState and the stored preferences. Robolectric only records
 * the activities a screen starts, so the tests build each child screen from its recorded intent
 * and hand its result back with receiveResult.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.fenvatro.car.faw_jl.Waits.waitAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The vehicle picker and the vehicle management screens against the backend stand-in, logged in
 * as the owner of the seed's two vehicles (the first verified and used by a second account).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleManageScreensTest {

    /**
     * OWNER and USER are account phone numbers. USER uses the verified VIN, while UNVERIFIED_VIN
     * is the owner's other vehicle, which still needs verification.
     */
    private static final String OWNER = "13800000001", USER = "13800000002";
    private static final String VIN = "LFVSEED0000000001", UNVERIFIED_VIN = "LFVSEED0000000002";

    /**
     * BackendState is the server's live data, so the asserts see what the screens changed through
     * their requests.
     */
    private BackendState state;
    private Context context;

    @Before
    public void setUp() {
        BackendServer server = BackendServer.start();
        // The reset puts back the seed data, so edits made by an earlier test, such as a removed
        // user or a new plate, do not carry into this one.
        server.reset();
        state = server.state();
        context = RuntimeEnvironment.getApplication();
        // The same token goes into UserSession and into sp_key_token, so requests and preference
        // reads agree on the session. The saved VIN and plate make the seed's verified vehicle the
        // current one.
        UserSession.token = state.openSession(OWNER);
        PrefsStore.saveValue(context, "sp_key_token", UserSession.token);
        PrefsStore.saveValue(context, "sp_islogin", true);
        PrefsStore.saveValue(context, "sp_vin", VIN);
        PrefsStore.saveValue(context, "sp_platenum", "吉A12345");
        PrefsStore.saveValue(context, "sp_user_acctype", "CUSTOMER");
        PrefsStore.saveValue(context, "sp_usertype", "OWNER");
    }

    @After
    public void tearDown() {
        // Runs tasks still queued on the main looper so they do not spill into the next test.
        idle();
    }

    @Test
    public void theChosenVehicleBecomesTheDefaultAndIsUsedOnceVerified() throws Exception {
        SwitchVehicleActivity picker = openPicker();
        // Row 1 is the unverified vehicle. The server moves the default flag to it and the
        // preferences take its VIN and plate. Because it is not verified, the picker starts the
        // management screen instead of the main screen.
        click(picker.rvSwitchVehicles, 1);
        waitAsTimePasses(picker::isFinishing);
        assertTrue(state.relation(state.vehicle(UNVERIFIED_VIN), OWNER).defaultVehicle);
        assertFalse(state.relation(state.vehicle(VIN), OWNER).defaultVehicle);
        assertEquals(UNVERIFIED_VIN, AppPrefs.getVin());
        assertEquals("吉A67890", PrefsStore.getValue(context, "sp_platenum", ""));
        // Not verified yet: its management opens for the verification.
        assertEquals(VehicleManageActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        picker = openPicker();
        // Row 0 switches back to the verified vehicle. This time the main screen starts with
        // CLEAR_TASK set; the mask test allows other flags to be set as well.
        click(picker.rvSwitchVehicles, 0);
        waitAsTimePasses(picker::isFinishing);
        assertTrue(state.relation(state.vehicle(VIN), OWNER).defaultVehicle);
        assertEquals(VIN, AppPrefs.getVin());
        Intent main = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theOwnerRemovesTheVehiclesUserAndAddsOne() throws Exception {
        final VehicleManageActivity screen = openManagement();
        // Both labels are filled only after the management screen's requests return, so each one
        // is polled.
        waitAsTimePasses(() -> screen.tvVehicleManageUserContent.getText().toString().equals("李娜 " + USER));
        waitAsTimePasses(() -> screen.getString(R.string.str_vm_status_succeed)
                .equals(screen.tvVehicleManageCertificationStatus.getText().toString()));

        // While the vehicle has a user, the user row opens the delete screen with request code
        // 1018. Once the user is gone, the same row opens the add screen with 1019.
        screen.rlVehicleManageUser.performClick();
        ShadowActivity.IntentForResult delete = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1018, delete.requestCode);
        DeleteVehicleUserActivity deleting = Robolectric.buildActivity(DeleteVehicleUserActivity.class, delete.intent).setup().get();
        deleting.btnVehicleuserDelete.performClick();
        waitAsTimePasses(deleting::isFinishing);
        assertNull(state.relation(state.vehicle(VIN), USER));
        // The result is delivered by hand. The screen then reloads and the user row falls back to
        // the add prompt.
        shadowOf(screen).receiveResult(delete.intent, Activity.RESULT_OK, null);
        waitAsTimePasses(() -> screen.tvVehicleManageUserContent.getText().toString().equals(
                screen.getString(R.string.str_vm_user_add)));

        // Lets queued main-looper work run before the row is clicked a second time.
        idle();
        screen.rlVehicleManageUser.performClick();
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1019, add.requestCode);
        final VehicleUserActivity adding = Robolectric.buildActivity(VehicleUserActivity.class, add.intent).setup().get();
        adding.etVehicleUserName.setText("李娜");
        adding.etVehicleUserPhone.setText(USER);
        // The code button disables itself once the request is accepted. Only after that does the
        // server hold a code for USER that lastCode can return.
        adding.tvActVehicleUserGetcode.performClick();
        waitAsTimePasses(() -> !adding.tvActVehicleUserGetcode.isEnabled());
        adding.etActVehicleUserCode.setText(state.lastCode(USER));
        adding.etVehicleUserIdnumber.setText("220102199002020022");
        // The title's right text submits the form. The server stores the new user relation with
        // card type IDCARD for the ID number entered.
        adding.titleviewVehicleUser.getRightTextView().performClick();
        waitAsTimePasses(adding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
        assertEquals("IDCARD", state.relation(state.vehicle(VIN), USER).cardType);
    }

    @Test
    public void theOwnerChangesThePlateAndSeesTheNewOne() throws Exception {
        VehicleManageActivity screen = openManagement();
        // The plate editor opens pre-split from the current plate 吉A12345, with the province
        // character in the first box. Changing only the seventh box gives 吉A12348.
        screen.tvItemSwitchVehiclesPlatenum.performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        SetVehiclePlateNumActivity plate = Robolectric.buildActivity(SetVehiclePlateNumActivity.class, started.intent).setup().get();
        assertEquals("吉", plate.input1Edt.getText().toString());
        plate.input7Edt.setText("8");
        plate.titleviewSetvehiclenum.getRightTextView().performClick();
        waitAsTimePasses(plate::isFinishing);
        assertEquals("吉A12348", state.vehicle(VIN).plate);

        // The editor returns the new plate under EXTRA_PLATE. Passing that result back updates
        // both the management label and sp_platenum.
        Intent result = shadowOf(plate).getResultIntent();
        assertEquals("吉A12348", result.getStringExtra(SetVehiclePlateNumActivity.EXTRA_PLATE));
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("吉A12348", screen.tvItemSwitchVehiclesPlatenum.getText().toString());
        assertEquals("吉A12348", PrefsStore.getValue(context, "sp_platenum", ""));
    }

    private SwitchVehicleActivity openPicker() throws Exception {
        final SwitchVehicleActivity picker = Robolectric.buildActivity(SwitchVehicleActivity.class,
                SwitchVehicleActivity.createIntent(context, -1, null, false)).setup().get();
        // Rows exist only once both of the owner's vehicles have loaded, so click() can find
        // positions 0 and 1.
        waitAsTimePasses(() -> picker.rvSwitchVehicles.getAdapter().getItemCount() == 2);
        return picker;
    }

    private VehicleManageActivity openManagement() {
        // The vehicle comes from AppPrefs.buildCurrentVehicle, so it reflects the VIN and plate
        // that setUp stored.
        return Robolectric.buildActivity(VehicleManageActivity.class,
                VehicleManageActivity.createIntent(context, AppPrefs.buildCurrentVehicle(), 0)).setup().get();
    }

    private static void click(RecyclerView list, int position) {
        // A RecyclerView creates no item views until it is measured and laid out. Without this
        // step findViewHolderForAdapterPosition returns null. Here it gets an exact 1080x1920
        // size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
