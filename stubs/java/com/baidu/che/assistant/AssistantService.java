package com.baidu.che.assistant;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.che.codriversdk.PlatformService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the head unit's voice assistant, a separate program no one can have here: the
 * service that PlatformService binds by PlatformService.ACTION_REMOTE. It answers the app's hello,
 * records the commands the app sends and whether the app has it enabled, and sends the app
 * commands (tool, action, data).
 */
public class AssistantService extends Service {

    /** {tool, action, data} of each command the app sent, in order. */
    public final List<String[]> received = new ArrayList<>();
    public boolean enabled;
    private Messenger app;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PlatformService.MSG_HELLO) {
                app = msg.replyTo;
                enabled = msg.arg1 == 1;
                try {
                    app.send(Message.obtain(null, PlatformService.MSG_HELLO));
                } catch (RemoteException e) {
                    app = null;
                }
            } else if (msg.what == PlatformService.MSG_ENABLE) {
                enabled = msg.arg1 == 1;
            } else if (msg.what == PlatformService.MSG_COMMAND) {
                Bundle data = msg.getData();
                received.add(new String[]{data.getString(PlatformService.KEY_TOOL),
                        data.getString(PlatformService.KEY_ACTION), data.getString(PlatformService.KEY_DATA)});
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /** Sends the app a command; false while no app has linked up. */
    public boolean send(String tool, String action, String data) throws RemoteException {
        if (app == null) {
            return false;
        }
        Message msg = Message.obtain(null, PlatformService.MSG_COMMAND);
        msg.getData().putString(PlatformService.KEY_TOOL, tool);
        msg.getData().putString(PlatformService.KEY_ACTION, action);
        msg.getData().putString(PlatformService.KEY_DATA, data);
        app.send(msg);
        return true;
    }
}
