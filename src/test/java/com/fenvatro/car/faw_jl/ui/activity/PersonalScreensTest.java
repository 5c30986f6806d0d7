/*
 * Checks the personal centre and profile screens with Robolectric. Each test starts from a reset
 * backend server with a session opened for the vehicle owner and the account's fields written to
 * prefs. Tests click through the profile, change-name, phone and password screens, the contact,
 * feedback, logout and road-assistance screens. They wait as time passes for results, then check
 * the server's account, relation and filed calls alongside prefs. Screens started for a result are
 * built from the caller's intent, and their result is fed back with receiveResult. The Gallery
 * provider supplies one picture path, and confirm presses a tagged dialog's sure button between
 * looper idles.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.ui.dialog.RoadAssistanceDialog;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import static com.fenvatro.car.faw_jl.Waits.hasText;
import static com.fenvatro.car.faw_jl.Waits.waitAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre and the profile screens against the backend stand-in, logged in as the owner
 * of the seed's first vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    private static final String OWNER = "13800000001", VIN = "LFVSEED0000000001";

    private BackendState state;
    private Context context;
    /**
     * Screens opened through this rule are closed after each test; the personal centre is opened
     * this way because it takes location fixes.
     */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Before
    public void setUp() {
        BackendServer server = BackendServer.start();
        server.reset();
        state = server.state();
        context = RuntimeEnvironment.getApplication();
        // A session opened on the server plus these prefs lets each screen start as the logged-in
        // owner, without going through Login.
        UserSession.token = state.openSession(OWNER);
        PrefsStore.saveValue(context, "sp_key_token", UserSession.token);
        PrefsStore.saveValue(context, "sp_islogin", true);
        PrefsStore.saveValue(context, "sp_vin", VIN);
        PrefsStore.saveValue(context, "sp_user_acctype", "CUSTOMER");
        PrefsStore.saveValue(context, "sp_usertype", "OWNER");
        PrefsStore.saveValue(context, "sp_mobile_number", OWNER);
        PrefsStore.saveValue(context, "sp_name", "张伟");
    }

    @After
    public void tearDown() {
        // Runs whatever the test left queued on the main looper before the next test starts.
        idle();
    }

    @Test
    public void profileShowsTheAccountAndChangesNameSexAndPhoto() throws Exception {
        final UpDatePersonDataActivity screen = Robolectric.buildActivity(UpDatePersonDataActivity.class).setup().get();
        // The ID number arrives from the server asynchronously, so its text is awaited; the
        // expected type and sex are index 0 of their name arrays.
        waitAsTimePasses(hasText(screen.tvUpdateIdnum));
        assertEquals("220102198801010010", screen.tvUpdateIdnum.getText().toString());
        assertEquals(screen.getResources().getStringArray(R.array.arr_update_idtype_names)[0], screen.tvUpdateIdtype.getText().toString());
        assertEquals(screen.getResources().getStringArray(R.array.arr_update_sex_names)[0], screen.tvUpdateSex.getText().toString());

        screen.rlUpdateName.performClick();
        // The name screen is started for a result and built from that intent; it is prefilled from
        // the stored name.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        ChangeNameActivity name = Robolectric.buildActivity(ChangeNameActivity.class, started.intent).setup().get();
        assertEquals("张伟", name.etChangeName.getText().toString());
        name.etChangeName.setText("张三");
        // The title's right text saves; the server must hold the new name once the screen
        // finishes. The result is then fed back by hand, since separately built activities do not
        // deliver results to each other.
        name.titleviewChangeName.getRightTextView().performClick();
        waitAsTimePasses(name::isFinishing);
        assertEquals("张三", state.account(OWNER).name);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("张三", screen.tvUpdateName.getText().toString());

        // Flushes pending work from the name change before opening the sex dialog.
        idle();
        screen.rlUpdateSex.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item position 1 must show index 1 of the sex names and write FEMALE on the server.
        waitAsTimePasses(() -> screen.getResources().getStringArray(R.array.arr_update_sex_names)[1].equals(screen.tvUpdateSex.getText().toString()));
        assertEquals("FEMALE", state.account(OWNER).sex);

        // Writes a three-byte file under the cache dir to serve as the gallery's only picture.
        File picture = new File(context.getCacheDir(), "DCIM/me.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // create("media") registers Gallery under the MediaStore authority, so the screen's
        // gallery query returns this path.
        Robolectric.buildContentProvider(Gallery.class).create("media").get().path = picture.getPath();
        idle();
        // The head icon opens a popup whose gallery item opens a chooser; list item 0 is then
        // picked.
        screen.rlUpdateHeadicon.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_head_pop_gally).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The upload's end is seen when sp_headicon is set; it must equal the server's new head
        // picture path.
        waitAsTimePasses(() -> !"".equals(PrefsStore.getValue(context, "sp_headicon", "")));
        assertTrue(state.account(OWNER).headPicPath.endsWith(".jpg"));
        assertEquals(state.account(OWNER).headPicPath, PrefsStore.getValue(context, "sp_headicon", ""));
    }

    @Test
    public void aCameraPhotoIsAskedForThroughTheAppsProviderThenUploadedAndShown() throws Exception {
        final UpDatePersonDataActivity screen = Robolectric.buildActivity(UpDatePersonDataActivity.class).setup().get();
        waitAsTimePasses(hasText(screen.tvUpdateIdnum));
        // Keeps the current drawable so that a new one can be detected by identity once the upload
        // is done.
        final Drawable before = screen.ivUpdateHead.getDrawable();
        screen.rlUpdateHeadicon.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_head_pop_camara).performClick();

        // The camera must be asked for a picture through a content URI from the app's own
        // FileProvider, naming the screen's cameraFile.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(context.getPackageName() + ".fileprovider", output.getAuthority());
        assertEquals(screen.cameraFile.getName(), output.getLastPathSegment());
        // The camera app writes its picture to the file behind that address.
        try (OutputStream out = new FileOutputStream(screen.cameraFile)) {
            // Writes an 8x8 JPEG at quality 90 into cameraFile.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data: the picture sits in the file given as EXTRA_OUTPUT, not in the
        // result intent.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitAsTimePasses(() -> screen.ivUpdateHead.getDrawable() != before);
        assertTrue(state.account(OWNER).headPicPath.endsWith(".jpg"));
        assertEquals(state.account(OWNER).headPicPath, PrefsStore.getValue(context, "sp_headicon", ""));
    }

    @Test
    public void aChangedPhoneNumberLogsInAgain() throws Exception {
        UpDatePersonDataActivity screen = Robolectric.buildActivity(UpDatePersonDataActivity.class).setup().get();
        screen.rlUpdatePhone.performClick();
        final ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        phone.etChangephonePhone.setText("13900000077");
        phone.tvGetcode.performClick();
        // The get-code button turning disabled marks the code request as handled; lastCode then
        // reads the code the server issued for that number.
        waitAsTimePasses(() -> !phone.tvGetcode.isEnabled());
        phone.etChangephoneCode.setText(state.lastCode("13900000077"));
        phone.titleviewChangePhone.getRightTextView().performClick();
        waitAsTimePasses(phone::isFinishing);

        // The account now found under the new number must still carry aid 10001.
        assertEquals(10001, state.account("13900000077").aid);
        // A changed number ends the session: Login starts, the app reports logged out and the new
        // number is stored.
        assertEquals(LoginActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppPrefs.isLoggedIn());
        assertEquals("13900000077", PrefsStore.getValue(context, "sp_mobile_number", ""));
    }

    @Test
    public void aChangedPasswordRefusesTheOldOneAtLogin() throws Exception {
        final ChangePswActivity screen = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        screen.tvChangePswGetcode.performClick();
        // The code goes to the owner's own number, read back with lastCode, with the old and new
        // passwords filled in.
        waitAsTimePasses(() -> !screen.tvChangePswGetcode.isEnabled());
        screen.etChangePswCode.setText(state.lastCode(OWNER));
        screen.etChangePswOld.setText("Abc12345");
        screen.etChangePswNew.setText("Xyz98765");
        screen.titleviewChange.getRightTextView().performClick();
        waitAsTimePasses(screen::isFinishing);
        // Once the screen finishes, the server must hold the new password.
        assertEquals("Xyz98765", state.account(OWNER).password);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(OWNER);
        login.etPassword.setText("Abc12345");
        login.btnLogin.performClick();
        // Logging in with the old password must show the error toast and keep Login open.
        waitAsTimePasses(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emergencyContactIsShownAndSaved() throws Exception {
        LinkManActivity screen = Robolectric.buildActivity(LinkManActivity.class).setup().get();
        // The phone field fills from the server asynchronously, so it is awaited before the name
        // is checked.
        waitAsTimePasses(hasText(screen.etLinkmanPhone));
        assertEquals("张敏", screen.etLinkmanName.getText().toString());

        screen.etLinkmanName.setText("王强");
        screen.etLinkmanPhone.setText("13900000055");
        screen.titleviewLinkman.getRightTextView().performClick();
        waitAsTimePasses(screen::isFinishing);
        // Saving stores name and phone joined by a colon in the owner's relation to the vehicle.
        assertEquals("王强:13900000055", state.relation(state.vehicle(VIN), OWNER).linkMan);
    }

    @Test
    public void feedbackIsSentWithItsType() throws Exception {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Checking the complaint button must send type COMPLAINT along with the text and the
        // stored VIN.
        screen.rbActFeedbackComplain.setChecked(true);
        screen.actvActFeedback.setText("车机蓝牙经常断开");
        screen.titleviewFeedback.getRightTextView().performClick();
        waitAsTimePasses(screen::isFinishing);

        Map<String, String> sent = filed("feedback/opinion/addOpinion");
        assertEquals("车机蓝牙经常断开", sent.get("content"));
        assertEquals("COMPLAINT", sent.get("type"));
        assertEquals(VIN, sent.get("vin"));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        PersonalCenterActivity screen = screens.open(PersonalCenterActivity.class, new Intent(context, PersonalCenterActivity.class));
        assertEquals(OWNER, screen.tvCenterMobile.getText().toString());
        assertEquals(screen.getString(R.string.str_personal_owner), screen.tvCenterIndentity.getText().toString());

        screen.tvLogout.performClick();
        // Confirming LogoutDialog must finish the screen, start Login and clear the stored name.
        confirm(screen, "LogoutDialog");
        waitAsTimePasses(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppPrefs.isLoggedIn());
        // The default "-" tells a missing key apart from one cleared to "".
        assertEquals("", PrefsStore.getValue(context, "sp_name", "-"));
        // The server must have dropped the session for the token the test opened.
        assertFalse(state.sessions.containsKey(UserSession.token));
    }

    @Test
    public void navigationScreensClearTheSameSessionOnLogout() {
        // Fills these prefs and sets keepAliveInterval to 30, so onRetry's clearing shows as ""
        // and 0.
        PrefsStore.saveValue(context, "sp_sex", "MALE");
        PrefsStore.saveValue(context, "sp_idtype", "IDCARD");
        PrefsStore.saveValue(context, "sp_idnumber", "220102198801010010");
        BaseApplication.keepAliveInterval = 30;
        WalkRouteCalculateActivity screen = Robolectric.buildActivity(WalkRouteCalculateActivity.class, WalkRouteCalculateActivity.createIntent(context,
                new NaviLatLng(43.8800, 125.3200), new NaviLatLng(43.8868, 125.3245))).setup().get();

        screen.onRetry();
        for (String key : new String[]{"sp_name", "sp_sex", "sp_idtype", "sp_idnumber"}) {
            // The key is the assertion message, so a failure names the pref left uncleared.
            assertEquals(key, "", PrefsStore.getValue(context, key, "-"));
        }
        assertEquals(0, BaseApplication.keepAliveInterval);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roadAssistancePostsThePositionThenDialsTheHotline() throws Exception {
        final PersonalCenterActivity screen = screens.open(PersonalCenterActivity.class, new Intent(context, PersonalCenterActivity.class));
        // After the dialog is confirmed, a fix is fed by calling onLocationChanged; the dial
        // intent is then awaited.
        screen.tvUsercenterRoad.performClick();
        confirm(screen, "RoadAssistanceDialog");
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(43.8868);
        fix.setLongitude(125.3245);
        screen.onLocationChanged(fix);
        waitAsTimePasses(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + RoadAssistanceDialog.PHONE, dial.getDataString());
        // Filed values are strings, parsed here and compared within 0.01.
        Map<String, String> sent = filed("road-assist/uploadCoordinate");
        assertEquals(VIN, sent.get("vin"));
        assertEquals(43.8868, Double.parseDouble(sent.get("latitude")), 0.01);
        assertEquals(125.3245, Double.parseDouble(sent.get("longitude")), 0.01);
    }

    /** The device's pictures as MediaStore lists them: the one at path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test after create(); returned as the single picture.
         */
        String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores uri, projection and selection: every query yields one row in the DATA column
            // holding path, even when path is null.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the write methods change nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Presses the sure button of the screen's dialog of that tag. */
    private static void confirm(FragmentActivity screen, String tag) {
        // The first idle commits the dialog's add so its view exists; the second runs what the
        // click posted.
        idle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(R.id.tv_logout_sure).performClick();
        idle();
    }

    /** The last call filed under that path. */
    private Map<String, String> filed(String path) {
        // Scans from the end while holding the list's monitor, so the most recent entry with that
        // path is returned.
        synchronized (state.filed) {
            for (int i = state.filed.size() - 1; i >= 0; i--) {
                if (path.equals(state.filed.get(i).get("path"))) {
                    return state.filed.get(i);
                }
            }
        }
        // Fails the test when no call was filed under that path.
        throw new AssertionError("nothing filed under " + path);
    }

    private static void idle() {
        // Runs only the tasks due now, without advancing the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
