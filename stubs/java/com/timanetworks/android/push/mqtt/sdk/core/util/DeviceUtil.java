// Stand-in for the Tima push SDK's device helper: the id the push server binds the device under.
package com.timanetworks.android.push.mqtt.sdk.core.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtil {

    /**
     * The phone's IMEI where the app may read it; otherwise (no phone, no permission, Android 10 and
     * later) the device's ANDROID_ID; "" when neither is known.
     */
    public static String getIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            id = null;
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
