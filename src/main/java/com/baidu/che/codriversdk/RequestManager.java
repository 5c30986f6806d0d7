/*
 * Acts as the process-wide entry point to the SDK platform. init starts and binds PlatformService,
 * and once the bound service reports a remote connection it announces the default tool groups and
 * fires InitListener.onConnectedToRemote. Every request method forwards to the bound service, and
 * while it is unbound each one does nothing or returns null, false or -1. The initCompleted flag
 * links onServiceConnected, completeInit and onDisconnected, so registration and the connect
 * callback run once per connection and are repeated after a disconnect. If the binding drops, the
 * same ServiceConnection restarts and rebinds the service.
 */
package com.baidu.che.codriversdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 开放SDK 平台协议总调用类
 */
public class RequestManager implements SdkSerializable {

    /**
     * Kept from init so that onServiceDisconnected can restart and rebind the service with the
     * same context.
     */
    private Context context;
    private InitListener initListener;
    /**
     * Null until the service is bound and again after it disconnects; every forwarding method
     * checks it first.
     */
    private PlatformService platformService;
    /**
     * True once tool registration and the connect callback have run; onDisconnected clears it so
     * the next connection repeats them.
     */
    private boolean initCompleted;

    /**
     * scope RequestHandler 处理单元的基类
     */
    public interface RequestHandler  {
        /**
         * 处理不对外的消息
         * @param name 注册名称
         * @param toolName 工具群名称
         * @param action action名称
         */
        public String  handle(String  name, String  toolName, String  action);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, under the JVM's
     * class-initialization guarantee.
     */
    private static class SingletonHolder {
        private static RequestManager INSTANCE = new RequestManager();
    }

    public static RequestManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初期化
     * @param context 启动并绑定服务的上下文
     * @param listener 初期化结束回调函数
     */
    public void init(Context context, InitListener listener) {
        initListener = listener;
        this.context = context;
        Intent msgServiceIntent = new Intent(context,
                PlatformService.class);
        context.startService(msgServiceIntent);
        // BIND_AUTO_CREATE creates the service if needed, and the earlier startService makes it a
        // started service that outlives this binding.
        context.bindService(msgServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName arg0,
                                       IBinder binder) {
            SdkLog.logDebug("RequestManager","onServiceConnected ComponentName=" + arg0.getPackageName());
            // Assumes the binder comes from PlatformService in this process; any other binder type
            // throws ClassCastException.
            PlatformService.PlatformBinder localBinder = (PlatformService.PlatformBinder) binder;
            platformService = localBinder.getService();
            // Registers only when the remote side is already up and this cycle is not yet
            // complete; otherwise nothing is registered here, and completeInit performs the same
            // steps.
            if (platformService.isConnectedToRemote() && !initCompleted) {
                registerTools();

                if(initListener != null) {
                    SdkLog.logInfo("RequestManager","onServiceConnected mInitListener != null call onConnectedToRemote");
                    initListener.onConnectedToRemote();
                } else {
                    SdkLog.logError("RequestManager","onServiceConnected mInitListener == null");
                }
                initCompleted = true;
            }else{
                SdkLog.logError("RequestManager","onServiceConnected mLocalService.isConnectedToRemote() = " + platformService.isConnectedToRemote() + ", mInitCompleted = " + initCompleted);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            SdkLog.logDebug("RequestManager","onServiceDisconnected ComponentName=" + arg0.getPackageName());

            platformService = null;

            // 连接断开 尝试重新连接
            Intent msgServiceIntent = new Intent(context, PlatformService.class);
            context.startService(msgServiceIntent);
            context.bindService(msgServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    };

    /**
     * 发送请求
     * @param toolName 群名
     * @param action
     * @param data
     */
    public void sendMessage(String toolName, String action, String data) {
        // Requests made while unbound are dropped, not queued.
        if (null != platformService) {
            platformService.sendMessage(toolName, action, data);
        }
    }
    /**
     * 服务是否正常工作
     */
    public boolean isConnected(){
        // Returns false both when unbound and when the service reports no connection.
        boolean isConnected = false;
        if (null != platformService) {
            isConnected = platformService.isConnected();
        }
        return isConnected;
    }

    /**
     * @param enable 使能开关 设置为ture启用服务 设置为false暂停服务
     */
    public void setEnabled(boolean enable) {
        // Has no effect while unbound, and the setting is not kept for a later binding.
        if (null != platformService) {
            platformService.setEnabled(enable);
        }
    }

    /**
     * 注册消息处理单元
     * @param name 注册名称
     * @param handler
     */
    public void registerHandler(String name, RequestHandler handler) {
        // Handlers passed in before binding are lost, so register them after onConnectedToRemote.
        if (null != platformService) {
            platformService.registerHandler(name, handler);
        }
    }

    /**
     * 同步API请求
     * @param key 参考API
     * @param <T> object 可以为null
     * @return 服务未连接时返回null
     */
    @SuppressWarnings("unchecked")
    public <T> T query(String key) {
        T object = null;
        if (null != platformService) {
            // This is an unchecked cast, so a mismatch with the caller's T shows up as a
            // ClassCastException where the result is assigned.
            object = (T) platformService.query(key);
        }
        return object;
    }

    void completeInit() {
        // Repeats the registration and callback from onServiceConnected, guarded so each
        // connection cycle notifies at most once, and requires a bound service.
        if (!initCompleted && null != platformService) {
            registerTools();

            if(initListener != null) {
                initListener.onConnectedToRemote();
            }

            initCompleted = true;
        }
    }

    void onDisconnected() {
        // Cleared so that the next onServiceConnected or completeInit registers the tools and
        // notifies again.
        initCompleted = false;

        if(initListener != null) {
            initListener.onDisconnected();
        }
    }

    /**
     * Announces each tool group with action "set" and no data, in the order listed.
     */
    private void registerTools() {
        // 注册默认工具
        registerTool("asr.tool");
        registerTool("bt.tool");
        registerTool("config.tool");
        registerTool("hardkey.tool");
        registerTool("media.tool");
        registerTool("music.tool");
        registerTool("map.tool");
        registerTool("phone.tool");
        registerTool("player.tool");
        registerTool("private_radio.tool");
        registerTool("record.tool");
        registerTool("system.tool");
        registerTool("tts.tool");
        registerTool("wechat.tool");
        registerTool("camera.tool");
        registerTool("carInfo.tool");
    }

    private void registerTool(String toolName) {
        // Goes through sendMessage, so its unbound check applies; both callers run only with
        // platformService set, so each call reaches the service.
        RequestManager.getInstance().sendMessage(
                toolName, "set", null);
    }

    /**
     * 发送二进制命令
     *
     * @param header 命令头
     * @param data   命令数据
     * @return 服务未连接时返回-1
     */
    public int sendRaw(byte[] header, byte[] data) {
        // -1 marks the unbound case; any other value comes from the service unchanged.
        if(platformService == null) {
            return -1;
        } else {
            return platformService.sendRaw(header, data);
        }
    }

    /**
     * 发送二进制命令
     *
     * @param data   命令数据
     * @return 服务未连接时返回-1
     */
    public int sendRaw(byte[] data) {
        if(platformService == null) {
            return -1;
        } else {
            return platformService.sendRaw(data);
        }
    }
}
