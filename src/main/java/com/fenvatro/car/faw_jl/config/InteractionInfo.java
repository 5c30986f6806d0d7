package com.fenvatro.car.faw_jl.config;

import android.os.Build;

import com.fenvatro.car.faw_jl.util.DeviceUtils;

/**
 * Describes the client to the server: platform, system version, device model and app version.
 */
public class InteractionInfo {

    /**
     * @return e.g. "Android;15;Pixel;1.0"
     */
    public static String getInteractionInfo() {
        return "Android;" + Build.VERSION.RELEASE + ";" + DeviceUtils.getModel() + ";" + DeviceUtils.getVersionName();
    }
}
