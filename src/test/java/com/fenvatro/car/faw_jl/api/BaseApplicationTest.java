/*
 * Starts the app's own BaseApplication under Robolectric and checks its static accessors, the push
 * client and the toast helper. It then checks that a token saved in preferences is restored into
 * requests when onCreate runs again.
 */
package com.fenvatro.car.faw_jl.api;

import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.model.request.BaseRequest;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startSetsContextPushClientAndRestoresTheSession() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getAppContext());
        assertSame(app, BaseApplication.getInstance());
        assertNotNull(BaseApplication.pushClient);
        ToastUtils.show("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // login saved the token; a restarted app sends it again
        PrefsStore.saveValue(app, "sp_key_token", "token-1");
        // The in-memory token is cleared first, so the token in the query can only come from
        // preferences, through onCreate.
        UserSession.token = "";
        app.onCreate();
        assertEquals("token-1", new BaseRequest("user/account/info").getQuery().get("token"));
    }
}
