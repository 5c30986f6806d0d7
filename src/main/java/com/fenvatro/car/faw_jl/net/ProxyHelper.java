package com.fenvatro.car.faw_jl.net;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Proxy helper.
 */
public class ProxyHelper {

    /**
     * Refresh proxy configuration for the app
     *
     * @param app         Application
     * @param disableNoneProxy If no Proxy, set true, if use Proxy, set false.
     * @return 设置成功则返回true, 否则false
     */
    public static boolean refreshProxy(Application app, boolean disableNoneProxy) {
        System.getProperties();
        if (disableNoneProxy) {
            // "*" matches every host, so HTTPS bypasses the proxy. An empty value lets the proxy
            // apply to all hosts.
            System.setProperty("https.nonProxyHosts", "*");
        } else {
            System.setProperty("https.nonProxyHosts", "");
        }
        System.getProperties();

        try {
            Field loadedApkField = app.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(app);
            Class<?> loadedApkCls = Class.forName("android.app.LoadedApk");
            Field receiversField = loadedApkCls.getDeclaredField("mReceivers");
            receiversField.setAccessible(true);
            ArrayMap<?, ?> receivers = (ArrayMap<?, ?>) receiversField.get(loadedApk);
            // Receivers registered on the application context
            ArrayMap<?, ?> appReceivers = (ArrayMap<?, ?>) receivers.get(app);
            if (appReceivers == null) {
                return true;
            }
            // Each receiver registered on the application context gets a synthetic PROXY_CHANGE
            // intent, so any that cache proxy settings reread the new system property.
            for (Object obj : appReceivers.keySet()) {
                Class<?> clazz = obj.getClass();
                // getMethod finds the public onReceive, whether declared on the receiver's own
                // class or inherited from a base receiver class.
                Method method = clazz.getMethod("onReceive", Context.class, Intent.class);
                Intent intent = new Intent("android.intent.action.PROXY_CHANGE");
                try {
                    method.invoke(obj, app, intent);
                } catch (Exception e) {
                    /* BroadcastReceiver in App may make an exception, we don't need to consider it */
                }
            }
            // True once every receiver was invoked, even if some of them threw.
            return true;
        } catch (ClassNotFoundException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writer.toString();
        } catch (NoSuchFieldException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writer.toString();
        } catch (IllegalAccessException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writer.toString();
        } catch (IllegalArgumentException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writer.toString();
        } catch (NoSuchMethodException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writer.toString();
        }
        // Reached only when a reflective lookup failed. The trace text is built and dropped, and
        // the changed system property stays in effect.
        return false;
    }

}
