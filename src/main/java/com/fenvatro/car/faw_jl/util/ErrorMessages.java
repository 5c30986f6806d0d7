package com.fenvatro.car.faw_jl.util;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own texts for the server's error codes.
 */
public class ErrorMessages {

    private static final Map<String, Integer> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("SYS.0015", R.string.str_errormessage_SYS_0015);
        MESSAGES.put("SYS.0016", R.string.str_errormessage_SYS_0016);
        MESSAGES.put("testDrive.0007", R.string.str_errormessage_testDrive_0007);
        MESSAGES.put("testDrive.0008", R.string.str_errormessage_testDrive_0008);
        MESSAGES.put("testDrive.0013", R.string.str_errormessage_testDrive_0013);
        MESSAGES.put("testDrive.0014", R.string.str_errormessage_testDrive_0014);
        MESSAGES.put("testDrive.0016", R.string.str_errormessage_testDrive_0016);
        MESSAGES.put("testDrive.0017", R.string.str_errormessage_testDrive_0017);
        MESSAGES.put("Vehicle-Customer.0026", R.string.str_errormessage_vehicle_0026);
    }

    /**
     * @return the text for errorCode, or "" when the app has none, so that callers show the
     * server's errorMessage instead
     */
    public static String getErrorMessage(Context context, String errorCode) {
        Integer resId = errorCode == null ? null : MESSAGES.get(errorCode);
        return resId == null ? "" : context.getString(resId);
    }
}
