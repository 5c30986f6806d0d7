// Stand-in for the Tima MQTT push SDK's connection helper. There is no push gateway here: start
// only marks the service as running, and deliver hands a message to the app as the SDK does, in
// the broadcast ACTION_MESSAGE_ARRIVED with the message in the extra "message".
package com.timanetworks.android.push.mqtt.sdk.core;

import android.content.Context;
import android.content.Intent;

public class MqttHelper {
    public static final String ACTION_MESSAGE_ARRIVED = "com.timanetworks.android.push.mqtt.ACTION_ACTION_MESSAGE_ARRIVED";

    private static Context context;

    public static void start(Context context, String host, int port, String appKey, String routerSign, String tag, boolean debug) {
        MqttHelper.context = context.getApplicationContext();
    }

    /**
     * Delivers a message that arrived for this device. Returns false when start was never called.
     */
    public static boolean deliver(MqttMessage message) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_ARRIVED);
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
        return true;
    }
}
