/*
 * Reads screen width, status-bar height, a device id, the app's version name, and the build's
 * model and maker. Only getUniqueId writes anything: it falls back to an id kept in PrefsStore, so
 * it returns the same text on every call once that id is saved.
 */
package com.fenvatro.car.faw_jl.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.api.BaseApplication;

import java.util.UUID;

/**
 * Facts about the device and the installed app.
 */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no status_bar_height dimen, and the height
        // is then taken as 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * @return the device's Android id; where it has none, an id made once and kept in PrefsStore
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // PrefsStore is read only when the system gives null or an empty string, so a device with
        // an Android id never touches the stored value.
        if (TextUtils.isEmpty(id)) {
            id = (String) PrefsStore.getValue(context, "sp_device_id", "");
            if (TextUtils.isEmpty(id)) {
                // With the dashes removed, the generated id is 32 hex characters. It is saved at
                // once, so later calls read it back instead of making another.
                id = UUID.randomUUID().toString().replace("-", "");
                PrefsStore.saveValue(context, "sp_device_id", id);
            }
        }
        return id;
    }

    /**
     * @return the app's versionName, or "" when the package declares none
     */
    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            // Flags 0 asks for the basic package info of the app's own package, which is enough
            // for versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
