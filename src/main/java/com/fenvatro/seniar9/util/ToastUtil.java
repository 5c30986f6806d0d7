package com.fenvatro.seniar9.util;

import android.widget.Toast;

import com.fenvatro.seniar9.ManuaApp;

/**
 * Toasts of the manual app, on its Application context.
 */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(ManuaApp.instance, text, Toast.LENGTH_SHORT).show();
    }
}
