package com.baidu.che.codriversdk;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.che.codriversdk.handler.AsrToolHandler;
import com.baidu.che.codriversdk.handler.CameraToolHandler;
import com.baidu.che.codriversdk.handler.CarInfoQueryHandler;
import com.baidu.che.codriversdk.handler.ConfigHandler;
import com.baidu.che.codriversdk.handler.MapToolHandler;
import com.baidu.che.codriversdk.handler.MediaToolHandler;
import com.baidu.che.codriversdk.handler.MusicToolHandler;
import com.baidu.che.codriversdk.handler.PlayerToolHandler;
import com.baidu.che.codriversdk.handler.PrivateRadioHandler;
import com.baidu.che.codriversdk.handler.RecordToolHandler;
import com.baidu.che.codriversdk.handler.SystemCommandHandler;
import com.baidu.che.codriversdk.handler.WechatCommandHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台服务：与车机语音助手(BOX)之间的连接。
 * The assistant is bound as the service that answers {@link #ACTION_REMOTE}; both sides talk through
 * Messengers. The link is up once the assistant answers the app's MSG_HELLO with its own. Commands
 * (MSG_COMMAND: tool, action, data) go both ways: the ones that come in are handed to the handler
 * registered under their tool name.
 */
public class PlatformService extends Service implements SdkSerializable {

    public static final String ACTION_REMOTE = "com.baidu.che.codriversdk.action.REMOTE";

    /** app → assistant: replyTo is the app's Messenger, arg1 as in MSG_ENABLE; the answer links up */
    public static final int MSG_HELLO = 1;
    /** both ways: KEY_TOOL, KEY_ACTION, KEY_DATA */
    public static final int MSG_COMMAND = 2;
    /** app → assistant: KEY_HEADER, KEY_DATA as byte[] */
    public static final int MSG_RAW = 3;
    /** app → assistant: arg1 1 = enabled, 0 = paused */
    public static final int MSG_ENABLE = 4;

    public static final String KEY_TOOL = "tool";
    public static final String KEY_ACTION = "action";
    public static final String KEY_DATA = "data";
    public static final String KEY_HEADER = "header";

    private final PlatformBinder binder = new PlatformBinder();
    private final Map<String, RequestManager.RequestHandler> handlers = new HashMap<>();
    private final Messenger local = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HELLO) {
                linked = true;
                RequestManager.getInstance().completeInit();
            } else if (msg.what == MSG_COMMAND) {
                Bundle bundle = msg.getData();
                onCommand(bundle.getString(KEY_TOOL), bundle.getString(KEY_ACTION),
                        bundle.getString(KEY_DATA));
            }
        }
    });
    private Messenger remote;
    private boolean linked;
    private boolean enabled;

    private final ServiceConnection remoteConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SdkLog.logInfo("PlatformService", "remote connected " + name);
            remote = new Messenger(service);
            Message hello = Message.obtain(null, MSG_HELLO, enabled ? 1 : 0, 0);
            hello.replyTo = local;
            send(hello);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SdkLog.logError("PlatformService", "remote disconnected " + name);
            remote = null;
            linked = false;
            RequestManager.getInstance().onDisconnected();
        }
    };

    public class PlatformBinder extends Binder {
        public PlatformService getService() {
            return PlatformService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handlers.put("asr.tool", new AsrToolHandler());
        handlers.put("camera.tool", new CameraToolHandler());
        handlers.put("carInfo.tool", new CarInfoQueryHandler());
        handlers.put("config.tool", new ConfigHandler());
        handlers.put("map.tool", new MapToolHandler());
        handlers.put("media.tool", new MediaToolHandler());
        handlers.put("music.tool", new MusicToolHandler());
        handlers.put("player.tool", new PlayerToolHandler());
        handlers.put("private_radio.tool", new PrivateRadioHandler());
        handlers.put("record.tool", new RecordToolHandler());
        handlers.put("system.tool", new SystemCommandHandler());
        handlers.put("wechat.tool", new WechatCommandHandler());

        // Android 5+ binds only explicit intents, so the assistant is looked up by its action. It
        // comes with the head unit's system, so an installed app that answers the action is not it.
        Intent intent = new Intent(ACTION_REMOTE);
        ResolveInfo info = getPackageManager().resolveService(intent, 0);
        if (info == null || (info.serviceInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            SdkLog.logError("PlatformService", "no system assistant answers " + ACTION_REMOTE);
            return;
        }
        intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        bindService(intent, remoteConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void onCommand(String tool, String action, String data) {
        RequestManager.RequestHandler handler = handlers.get(tool);
        if (handler == null) {
            SdkLog.logError("PlatformService", "no handler for " + tool + " " + action);
            return;
        }
        handler.handle(tool, action, data);
    }

    private boolean send(Message msg) {
        if (remote == null) {
            SdkLog.logError("PlatformService", "not connected, dropped message " + msg.what);
            return false;
        }
        try {
            remote.send(msg);
            return true;
        } catch (RemoteException e) {
            SdkLog.logWithThrowable(android.util.Log.ERROR, "PlatformService", "send failed", e);
            return false;
        }
    }

    public boolean isConnectedToRemote() {
        return linked;
    }

    /**
     * Connected to the assistant and not paused by setEnabled(false).
     */
    public boolean isConnected() {
        return linked && enabled;
    }

    public void sendMessage(String toolName, String action, String data) {
        Message msg = Message.obtain(null, MSG_COMMAND);
        msg.getData().putString(KEY_TOOL, toolName);
        msg.getData().putString(KEY_ACTION, action);
        msg.getData().putString(KEY_DATA, data);
        send(msg);
    }

    /**
     * Tells the assistant whether it serves this app (true) or pauses (false).
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
        send(Message.obtain(null, MSG_ENABLE, enable ? 1 : 0, 0));
    }

    public void registerHandler(String name, RequestManager.RequestHandler handler) {
        handlers.put(name, handler);
    }

    public Object query(String key) {
        return handlers.get(key);
    }

    /**
     * @return 0 when handed to the assistant, -1 when not connected or the send failed
     */
    public int sendRaw(byte[] header, byte[] data) {
        Message msg = Message.obtain(null, MSG_RAW);
        msg.getData().putByteArray(KEY_HEADER, header);
        msg.getData().putByteArray(KEY_DATA, data);
        return send(msg) ? 0 : -1;
    }

    public int sendRaw(byte[] data) {
        return sendRaw(null, data);
    }
}
