/*
 * Application subclass that publishes itself as a static Context and connects to the Baidu
 * CoDriver service at startup. Once the remote side connects, it enables requests and registers a
 * dialog listener on AsrTool.
 */
package com.fenvatro.seniar9;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import com.baidu.che.codriversdk.InitListener;
import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.AsrTool;
import com.fenvatro.seniar9.util.ToastUtil;

/**
 * 手册application
 */

public class ManuaApp  extends Application {
    /**
     * Set only in onCreate, so it is null for any code that reads it before the Application has
     * been created.
     */
    public static Context instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        // Turns on AppCompat support for vector drawables referenced through resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The application context is passed rather than this, and onDisconnected() here does nothing.
        RequestManager.getInstance().init(getApplicationContext(), new InitListener() {
            @Override
            public void onConnectedToRemote() {
                // Requests are enabled only after the remote connection is reported, not at init
                // time.
                RequestManager.getInstance().setEnabled(true);
                // In this listener both onShow() and onExit() show a toast before calling back into
                // AsrTool; onCancel() does nothing.
                AsrTool.getInstance().setListener(new AsrTool.DialogListener() {
                    @Override
                    public void onShow() {
                        ToastUtil.show("显示对话流界面");
                        AsrTool.getInstance().showText("显示对话流界面");
                    }

                    @Override
                    public void onExit() {
                        ToastUtil.show("退出对话流界面");
                        AsrTool.getInstance().closeDialog();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onDisconnected() {
            }
        });
    }
}
