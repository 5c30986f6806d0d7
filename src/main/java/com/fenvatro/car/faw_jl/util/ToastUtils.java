package com.fenvatro.car.faw_jl.util;

import android.widget.Toast;

import com.fenvatro.car.faw_jl.api.BaseApplication;

/**
 * Toasts on the app context. One Toast is kept, so a new text replaces the one showing and
 * cancel() takes it away.
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(String text) {
        cancel();
        toast = Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
