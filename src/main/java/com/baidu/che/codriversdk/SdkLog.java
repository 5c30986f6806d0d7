/*
 * Filters and writes SDK log lines under one Android tag, prefixing each message with a
 * caller-supplied sub-tag. A static minimum level, changed by setVerbose, decides which calls
 * reach android.util.Log.
 */
package com.baidu.che.codriversdk;

import android.util.Log;

public class SdkLog implements SdkSerializable {

    private static final String TAG = "CoDriverSDK";
    /**
     * Starts at ERROR (6), so by default only error-level calls pass; for example logDebug uses
     * DEBUG (3), and 3 >= 6 fails.
     */
    private static int level = android.util.Log.ERROR;

    /**
     * 将调试信息设置为可见
     * @param enable
     */
    public static void setVerbose(boolean enable) {
        if(enable) {
            level = android.util.Log.VERBOSE;
        } else {
            // ASSERT (7) is the highest Android level, so every logDebug, logInfo and logError
            // call is suppressed; only a direct log call at ASSERT still passes.
            level = android.util.Log.ASSERT;
        }
    }

    /**
     * debug日志
     * @param subTag SDK子模块TAG
     * @param msg
     */
    public static void logDebug(String subTag, String msg) {
        log(android.util.Log.DEBUG, subTag, msg);
    }

    /**
     * info日志
     * @param subTag SDK子模块TAG
     * @param msg
     */
    public static void logInfo(String subTag, String msg) {
        log(android.util.Log.INFO, subTag, msg);
    }

    /**
     * error日志
     * @param subTag SDK子模块TAG
     * @param msg
     */
    public static void logError(String subTag, String msg) {
        log(android.util.Log.ERROR, subTag, msg);
    }

    public static void log(int logLevel, String subTag, String msg) {
        logWithThrowable(logLevel, subTag, msg, null);
    }

    public static void logWithThrowable(int logLevel, String subTag, String msg, Throwable throwable) {
        // Rejected levels return here, before the tag and message are joined.
        if(isLoggable(logLevel)) {
            switch(logLevel) {
                case android.util.Log.VERBOSE:
                    Log.v(SdkLog.TAG, subTag + ": " + msg, throwable);
                    break;
                case android.util.Log.DEBUG:
                    Log.d(TAG, subTag + ": " + msg, throwable);
                    break;
                case android.util.Log.INFO:
                    Log.i(TAG, subTag + ": " + msg, throwable);
                    break;
                case android.util.Log.WARN:
                    Log.w(TAG, subTag + ": " + msg, throwable);
                    break;
                case android.util.Log.ERROR:
                    Log.e(TAG, subTag + ": " + msg, throwable);
                    break;
                // Any other level, including ASSERT or an out-of-range value, is written as an
                // error.
                default:
                    Log.e(TAG, subTag + ": " + msg, throwable);
                    break;
            }
        }
    }

    public static boolean isLoggable(int logLevel) {
        // Higher numbers are more severe, so a call passes when its level is at least the current
        // threshold.
        return logLevel >= level;
    }
}
