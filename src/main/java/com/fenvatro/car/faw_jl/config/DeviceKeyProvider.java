package com.fenvatro.car.faw_jl.config;

import android.util.Log;

import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DeviceUtils;

/**
 * The key that tags the app's usage events: the signed-in user and the device. Login refreshes
 * it; events are written to the log under it.
 */
public class DeviceKeyProvider {

    private static final String TAG = "DeviceKeyProvider";
    private static String key = "";

    public static void refresh() {
        key = AppPrefs.getUserAid() + "@" + DeviceUtils.getUniqueId(BaseApplication.getAppContext());
    }

    public static void trackEvent(String page, String event) {
        Log.i(TAG, key + " " + page + " " + event);
    }
}
