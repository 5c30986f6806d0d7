package com.fenvatro.car.faw_jl.api;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.receiver.MqttMessageReceiver;
import com.timanetworks.android.push.mqtt.sdk.core.MqttHelper;
import com.timanetworks.android.push.mqtt.sdk.core.PushClient;

/**
 * The car app's Application. At start it sets the app context that the helpers use, restores the
 * session token login saved and creates the push client.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static PushClient pushClient;
    /** The engine run time setting (VehicleConfigPresenter); 0 after logout. */
    public static int keepAliveInterval;
    /** Set when an update download starts. */
    public static boolean isInBackground;
    /** Result of the last version check. */
    public static boolean isLatestVersion;
    public static boolean modelServiceUnavailable;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserSession.token = (String) PrefsStore.getValue(this, "sp_key_token", "");
        pushClient = new PushClient(this);
        //推送消息到达时弹出通知
        registerReceiver(new MqttMessageReceiver(this), new IntentFilter(MqttHelper.ACTION_MESSAGE_ARRIVED));
    }

    public static Context getAppContext() {
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
