package com.fenvatro.car.faw_jl.util;

/**
 * Guards against repeated taps.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * @return true unless the last accepted click was less than a second ago
     */
    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
