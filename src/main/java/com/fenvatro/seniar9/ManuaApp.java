package com.fenvatro.seniar9;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import com.baidu.che.codriversdk.InitListener;
import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.a_2;
import com.fenvatro.seniar9.util.ToastUtil;

/**
 * 手册application
 */

public class ManuaApp  extends Application {
    /**
     * Holds the Application itself and stays null until onCreate has run.
     */
    public static Context instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        // Enabled here so it is set before any activity inflates vector resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The application context is passed rather than this, and onDisconnected() here does nothing.
        RequestManager.getInstance().init(getApplicationContext(), new InitListener() {
            @Override
            public void onConnectedToRemote() {
                RequestManager.getInstance().setEnabled(true);
                // In this listener both a() and b() show a toast before calling back into a_2; c()
                // does nothing.
                a_2.a().a(new a_2.a_3() {
                    @Override
                    public void a() {
                        ToastUtil.show("显示对话流界面");
                        a_2.a().a("显示对话流界面");
                    }

                    @Override
                    public void b() {
                        ToastUtil.show("退出对话流界面");
                        a_2.a().d();
                    }

                    @Override
                    public void c() {

                    }
                });
            }

            @Override
            public void onDisconnected() {
            }
        });
    }
}
