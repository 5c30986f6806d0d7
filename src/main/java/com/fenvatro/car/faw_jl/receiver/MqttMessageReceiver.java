/*
 * Turns MQTT push broadcasts into system notifications: onReceive stores the serialized message
 * from the intent in a field, and showMessageNotification then uses its topic as the notification
 * text. The Context given to the constructor, not the one passed to onReceive, supplies the
 * notification service, the pending intent and the icon resources.
 */
package com.fenvatro.car.faw_jl.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.ui.activity.MainActivity;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.timanetworks.android.push.mqtt.sdk.core.MqttMessage;

//自定义广播接收器，用于接收推送的消息
//当推送的消息到达时，会回调通知
@NBSInstrumented
public class MqttMessageReceiver extends BroadcastReceiver {
    private MqttMessage message;
    private static final String TAG = MqttMessageReceiver.class.getSimpleName();
    private Context context;

    public MqttMessageReceiver(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.timanetworks.android.push.mqtt.ACTION_ACTION_MESSAGE_ARRIVED")) {
            message = (MqttMessage) intent.getSerializableExtra("message");
            // The helper needs a NotificationChannel, so a notification is shown only on API 26
            // and above; on older systems the message is stored in the field but nothing is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showMessageNotification("system_msg", "推送消息", NotificationManager.IMPORTANCE_HIGH);
            }
        }
    }

    //创建消息通知
    @TargetApi(Build.VERSION_CODES.O)
    private void showMessageNotification(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        // The builder uses the literal "system_msg", which matches the id passed in from
        // onReceive; changing one without the other posts to a channel that was not created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "system_msg");
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("EXTRA_MAIN", true);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.setContentTitle("示例车联").setContentText(message.getTopic()).setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true).build();
        // The id comes from AppPrefs.nextNotificationId for each message; reusing one id would
        // replace the earlier notification instead of adding another.
        manager.notify(AppPrefs.nextNotificationId(), notification);
    }
}
