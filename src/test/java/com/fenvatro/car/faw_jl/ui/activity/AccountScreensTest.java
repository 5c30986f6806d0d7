/*
 * Exercises the account screens end to end against the backend that BackendServer starts and
 * resets before each test: the guide's hand-off to login, login with good and bad credentials,
 * registration, password reset and binding an account to this device. Each test fills a screen's
 * fields, clicks its button and waits for a visible sign of progress, such as the code button
 * going disabled or the activity finishing. Only then does it read what the backend stored or
 * which activity was started next. Verification codes are read back from the backend's state.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DeviceUtils;

import org.junit.After;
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
 * The start and account screens against the backend stand-in: log in, register, reset a forgotten
 * password, bind this device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Started and reset in setUp; tests read its call log and account state.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Resetting puts back the starting accounts, which tests rely on, such as 13800000002, and
        // keeps one test's changes from reaching the next.
        server.reset();
    }

    /** Runs ButterKnife's pending re-enable of clicks, which is shared by every test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideEntersLoginWhenLoggedOut() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Moves to the last guide page before clicking, the page a user reaches after swiping
        // through all of them.
        guide.vpGuide.setCurrentItem(guide.vpGuide.getAdapter().getCount() - 1);
        guide.btnGuide.performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // No login is stored in a fresh app, so the guide hands over to Login and closes itself.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void logsInWithRegisteredPhoneAndPassword() throws Exception {
        // 13800000002 with Abc12345 is an account the backend holds after reset.
        LoginActivity login = login("13800000002", "Abc12345");

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPrefs.isLoggedIn());
    }

    @Test
    public void loginRefusalsAreToasted() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty phone is refused on the screen, and the click shows the toast.
        login.etPhone.setText("");
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.str_please_input_phone), ShadowToast.getTextOfLatestToast());

        login.etPhone.setText("13800000002");
        login.etPassword.setText("Wrong1234");
        // Runs the pending ButterKnife re-enable left by the first click. Without it this second
        // click would be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        login.btnLogin.performClick();
        // Waits for the login call to reach the backend and for the loading dialog to close. The
        // toast checked next is then the one from the refused response.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.calls().contains("user/account/sec/login") && !BaseActivity.loadingDialog.isShowing();
            }
        });
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppPrefs.isLoggedIn());
    }

    @Test
    public void registersWithTheCodeTheServerSent() throws Exception {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.etRegisterPhone.setText("13900000009");
        // The code button goes disabled once the request has gone out. The test takes this as the
        // sign that a code exists for this phone.
        register.tvGetcode.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !register.tvGetcode.isEnabled();
            }
        });
        register.etRegisterCode.setText(server.state().lastCode("13900000009"));
        register.etRegisterPsw.setText("Abc12345");
        register.cbProtocol.setChecked(true);
        // The title bar's right-hand text is the submit control.
        register.titleviewRegister.getRightTextView().performClick();
        waitFor(register::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // Register returns the phone to Login through EXTRA_MOBILE, and the backend now holds the
        // chosen password.
        assertEquals("13900000009", shadowOf(register).getResultIntent().getStringExtra(LoginActivity.EXTRA_MOBILE));
        assertEquals("Abc12345", server.state().account("13900000009").password);
    }

    @Test
    public void resetsAForgottenPasswordAndLogsInWithTheNewOne() throws Exception {
        final ForgetPswActivity forget = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        forget.etForgetPhone.setText("13800000002");
        forget.tvForgetGetcode.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !forget.tvForgetGetcode.isEnabled();
            }
        });
        forget.etForgetCode.setText(server.state().lastCode("13800000002"));
        forget.etForgetPsw.setText("Xyz98765");
        // As in registration, the title bar's right-hand text submits.
        forget.tvForget.getRightTextView().performClick();
        waitFor(forget::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());

        // Logging in with the new password shows that the backend replaced the old one.
        LoginActivity login = login("13800000002", "Xyz98765");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindsThisDeviceThenLogsIn() throws Exception {
        // Tying the account to another device makes Login divert to binding instead of handing
        // over to the main screen.
        server.state().account("13800000001").deviceId = "another-phone";
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13800000001");
        login.etPassword.setText("Abc12345");
        login.btnLogin.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Login starts binding for a result, so the wait is on a started-for-result
                // intent, not a plain start.
                return shadowOf(login).peekNextStartedActivityForResult() != null;
            }
        });
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);

        // Bind is built from the very intent Login started, which carries the phone it shows.
        final BindActivity bind = Robolectric.buildActivity(BindActivity.class, started.intent).setup().get();
        assertEquals("13800000001", bind.tvBindMobile.getText().toString());
        bind.tvGetmsgcode.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !bind.tvGetmsgcode.isEnabled();
            }
        });
        bind.etCode.setText(server.state().lastCode("13800000001"));
        bind.titleviewBind.getRightTextView().performClick();
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // After binding, the backend holds this device's unique id against the account.
        assertEquals(DeviceUtils.getUniqueId(RuntimeEnvironment.getApplication()), server.state().account("13800000001").deviceId);

        // Handing RESULT_OK back to Login lets it finish the login it paused, which then opens the
        // main screen.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens Login, logs in and waits until Login has handed over. */
    private static LoginActivity login(String phone, String password) throws Exception {
        // Returns once Login is finishing, which it does after starting the next screen; callers
        // read that screen from the shadow.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.etPassword.setText(password);
        login.btnLogin.performClick();
        waitFor(login::isFinishing);
        return login;
    }
}
