/*
 * Exercises the message centre, the web screens, screenshot sharing and Weibo authorisation with
 * Robolectric. setUp resets the backend server, clears its messages and opens a session for the
 * owner, storing the token and VIN in prefs so screens start signed in without Login. Message
 * tests add messages to server state and open the centre through the OpenedScreens rule. They wait
 * until the list shows the expected row count, then click rows and check both the views and server
 * state. ShadowWXAPIFactory swaps the WeChat API for a proxy that records sent requests in a
 * static list, which the share test clears first.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.ui.WBAuthActivity;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static com.fenvatro.car.faw_jl.Waits.waitAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre against the backend stand-in (owner 13800000001), the web screens and
 * sharing a page's screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    private static final String OWNER = "13800000001", VIN = "LFVSEED0000000001";

    private BackendState state;
    private Context context;
    /**
     * Closes every screen opened through open() after each test, so location threads those screens
     * started do not outlive the test.
     */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Before
    public void setUp() {
        BackendServer server = BackendServer.start();
        server.reset();
        state = server.state();
        // Messages are cleared after reset so each test decides exactly which rows the centre
        // shows and how many.
        state.messages.clear();
        context = RuntimeEnvironment.getApplication();
        // The session is opened on the server directly; its token goes both into UserSession and
        // under sp_key_token, as the screens read it from either.
        UserSession.token = state.openSession(OWNER);
        PrefsStore.saveValue(context, "sp_key_token", UserSession.token);
        PrefsStore.saveValue(context, "sp_vin", VIN);
    }

    @Test
    public void unreadIsMarkedAndAnOpenedAlarmIsReadAndShown() throws Exception {
        // addMessage returns the stored message, so read can be set on it. The unread alarm, added
        // last, shows its dot at row 0 and the read welcome hides it at row 1, so the list shows
        // the newest message first.
        state.addMessage(OWNER, VIN, "SYSTEM", "Welcome", "Seen before").read = true;
        final BackendState.Message alarm = state.addMessage(OWNER, VIN, "ALARM", "Fault", "Rear left tyre pressure low");
        final MessageCenterActivity screen = open(2);
        assertEquals(View.VISIBLE, dot(screen, 0));
        assertEquals(View.GONE, dot(screen, 1));

        row(screen, 0).performClick();

        ShadowActivity.IntentForResult detail = shadowOf(screen).getNextStartedActivityForResult();
        // The detail opens for a result with request code 1010. Marking the alarm read on the
        // server and hiding its dot both happen asynchronously, so they are polled together.
        assertEquals(1010, detail.requestCode);
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return alarm.read && dot(screen, 0) == View.GONE;
            }
        });
        // The warning screen is built from the intent the centre started, as the platform would
        // launch it.
        VehicleWarnActivity warn = Robolectric.buildActivity(VehicleWarnActivity.class, detail.intent).setup().get();
        assertEquals("Rear left tyre pressure low", warn.tvVehicleWarnContent.getText().toString());
        // The expected time is createdTime formatted as yyyy-MM-dd HH:mm:ss in the JVM's default
        // time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(alarm.createdTime)),
                warn.tvVehicleWarnTime.getText().toString());
    }

    @Test
    public void severalSelectedMessagesAreDeletedOnConfirm() throws Exception {
        // Newest first, the rows read Three, Two, One; selecting rows 0 and 2 deletes Three and
        // One and keeps Two.
        final BackendState.Message oldest = state.addMessage(OWNER, VIN, "SYSTEM", "One", "1");
        final BackendState.Message kept = state.addMessage(OWNER, VIN, "SYSTEM", "Two", "2");
        state.addMessage(OWNER, VIN, "SYSTEM", "Three", "3");
        final MessageCenterActivity screen = open(3);

        // A long press starts selecting and its release selects the row.
        View first = row(screen, 0);
        first.performLongClick();
        first.performClick();
        // Runs the posted selection update before the next row is clicked.
        idle();
        row(screen, 2).performClick();
        screen.tvDelete.performClick();
        // Lets the dialog fragment's add commit so findFragmentByTag finds it and its view exists.
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DeleteMessageDialog");
        dialog.getView().findViewById(R.id.tv_logout_sure).performClick();

        // Deletion answers asynchronously. Once the adapter holds one item, the server must hold
        // only kept and the delete bar must be hidden.
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return screen.rvMessage.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals(1, state.messagesOf(OWNER).size());
        assertEquals(kept, state.messagesOf(OWNER).get(0));
        assertFalse(state.messagesOf(OWNER).contains(oldest));
        assertEquals(View.GONE, screen.tvDelete.getVisibility());
    }

    @Test
    public void lastKilometreMessageWalksFromHereToItsDestination() throws Exception {
        // The content is JSON carrying a phone and the destination's lat and lng.
        state.addMessage(OWNER, VIN, "LAST_ONE_KM", "Destination", "{\"phone\":\"13800000001\",\"lat\":43.89,\"lng\":125.33}");
        MessageCenterActivity screen = open(1);

        row(screen, 0).performClick();
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(43.88);
        here.setLongitude(125.32);
        // After the click, a fix is fed by calling onLocationChanged directly. The walk route
        // screen must then start with that fix as its start point and the message's coordinates as
        // its end point.
        screen.onLocationChanged(here);

        ShadowActivity.IntentForResult walk = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1010, walk.requestCode);
        NaviLatLng start = walk.intent.getParcelableExtra(WalkRouteCalculateActivity.EXTRA_START_POINT);
        NaviLatLng end = walk.intent.getParcelableExtra(WalkRouteCalculateActivity.EXTRA_END_POINT);
        // Start latitude 43.88 comes from the fix and end longitude 125.33 from the message JSON;
        // 1e-9 allows only floating-point noise.
        assertEquals(43.88, start.getLatitude(), 1e-9);
        assertEquals(125.33, end.getLongitude(), 1e-9);
    }

    @Test
    public void webScreensLoadTheirPages() throws Exception {
        // WebActivity loads the given URL and shows the given title by the end of setup, so no
        // wait is needed.
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(context, "http://pages.example/terms.html", "Terms")).setup().get();
        assertEquals("http://pages.example/terms.html", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Terms", web.tvTitleViewText.getText().toString());

        final SeatWebActivity seat = Robolectric.buildActivity(SeatWebActivity.class,
                SeatWebActivity.createIntent(context, "")).setup().get();
        waitAsTimePasses(loaded(seat.webView));
        assertTrue(shadowOf(seat.webView).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/text-seat/chat\\?seat=S0\\d"));

        UserGuideWebActivity guide = Robolectric.buildActivity(UserGuideWebActivity.class,
                UserGuideWebActivity.createIntent(context)).setup().get();
        assertTrue(shadowOf(guide.webView).getLastLoadedUrl().endsWith("/h5/userGuide.html"));

        JSBridgeActivity bridge = Robolectric.buildActivity(JSBridgeActivity.class,
                JSBridgeActivity.createIntent(context)).setup().get();
        assertTrue(shadowOf(bridge.webView).getLastLoadedUrl().endsWith("/h5/jsbridge.html"));
    }

    @Test
    public void seatPageOfflineOffersARetryThatLoadsIt() throws Exception {
        // Keeps the real active network for later restoring, then installs a disconnected Wi-Fi
        // NetworkInfo so the seat screen starts offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        final SeatWebActivity seat = Robolectric.buildActivity(SeatWebActivity.class,
                SeatWebActivity.createIntent(context, "")).setup().get();
        // Offline, the screen shows tvNoneWeb and loads no URL at all.
        assertEquals(View.VISIBLE, seat.tvNoneWeb.getVisibility());
        assertNull(shadowOf(seat.webView).getLastLoadedUrl());

        // The network is restored before the retry click, so the retry finds it online, loads the
        // page and hides tvNoneWeb.
        shadowOf(manager).setActiveNetworkInfo(online);
        seat.tvNoneWeb.performClick();

        waitAsTimePasses(loaded(seat.webView));
        assertEquals(View.GONE, seat.tvNoneWeb.getVisibility());
    }

    /**
     * instrumentedPackages makes Robolectric instrument the WeChat openapi package, so the
     * shadow's createWXAPI replaces the real factory method.
     */
    @Test
    @Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
    public void pageSharesAScreenshotToAWeChatFriend() throws Exception {
        // sent is static and outlives each test, so it is cleared before this one.
        ShadowWXAPIFactory.sent.clear();
        JSBridgeActivity screen = Robolectric.buildActivity(JSBridgeActivity.class,
                JSBridgeActivity.createIntent(context)).setup().get();

        // The page calls the bridge's share handler.
        Object bridge = shadowOf(screen.webView).getJavascriptInterface("WebViewJavascriptBridge");
        // callHandler is looked up on the object registered as WebViewJavascriptBridge and made
        // accessible, since its class need not be public; invoking it with share acts as the page
        // would.
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "share", "", "");
        // Lets ShareDialog's add commit before it is looked up by tag.
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        dialog.getView().findViewById(R.id.tv_share_wechat).performClick();

        // Exactly one request must reach WeChat: a friend-chat scene carrying non-empty image
        // bytes.
        assertEquals(1, ShadowWXAPIFactory.sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXAPIFactory.sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void weiboAuthorisesOnlyUntilAnAuthorisationHasSucceeded() {
        // With sp_sina_status false the screen starts a sign-on that fails and finishes with a
        // toast; with true it must stay open.
        PrefsStore.saveValue(context, "sp_sina_status", false);
        Activity first = Robolectric.buildActivity(WBAuthActivity.class).setup().get();
        // The stand-in's sign-on reports that there is no Weibo client.
        assertTrue(first.isFinishing());
        assertEquals("Weibo client not installed", ShadowToast.getTextOfLatestToast());

        PrefsStore.saveValue(context, "sp_sina_status", true);
        Activity authorised = Robolectric.buildActivity(WBAuthActivity.class).setup().get();
        assertFalse(authorised.isFinishing());
    }

    /** Makes the WeChat API object one that keeps the requests sent to it. */
    @Implements(WXAPIFactory.class)
    public static class ShadowWXAPIFactory {
        /**
         * Static so the test can read requests sent through proxies that the app itself created.
         */
        static final List<BaseReq> sent = new ArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            // Each call returns a new dynamic proxy of IWXAPI that records only sendReq. Every
            // method answers true when it returns boolean, 0 for int and null otherwise, so
            // registration and send calls report success.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                    new InvocationHandler() {
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (method.getName().equals("sendReq")) {
                                sent.add((BaseReq) args[0]);
                            }
                            return method.getReturnType() == boolean.class ? Boolean.TRUE
                                    : method.getReturnType() == int.class ? 0 : null;
                        }
                    });
        }
    }

    /**
     * Opens the centre through the rule and waits until the RecyclerView has laid out exactly rows
     * children, so view holders exist for row().
     */
    private MessageCenterActivity open(final int rows) throws Exception {
        final MessageCenterActivity screen = screens.open(MessageCenterActivity.class, MessageCenterActivity.createIntent(context));
        waitAsTimePasses(new Callable<Boolean>() {
            public Boolean call() {
                return screen.rvMessage.getChildCount() == rows;
            }
        });
        return screen;
    }

    private static View row(MessageCenterActivity screen, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so row() is
        // used only after open() has waited.
        return screen.rvMessage.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int dot(MessageCenterActivity screen, int position) {
        // Visibility of the row's view_point view: VISIBLE on unread rows, GONE once read, as the
        // tests check.
        return row(screen, position).findViewById(R.id.view_point).getVisibility();
    }

    private static Callable<Boolean> loaded(final android.webkit.WebView webView) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(webView).getLastLoadedUrl() != null;
            }
        };
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs the tasks due within it, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
