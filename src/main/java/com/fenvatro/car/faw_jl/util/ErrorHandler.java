/*
 * Turns a failed request into a single toast chosen by the throwable's type, after printing its
 * stack trace. A null throwable prints nothing and gets the general request-error text.
 */
package com.fenvatro.car.faw_jl.util;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Shared handling of a failed request: a toast that tells the kind of failure.
 */
public class ErrorHandler {

    public static void handleError(Throwable e, Context context) {
        if (e != null) {
            e.printStackTrace();
        }
        // Checks run from the most specific case: a timeout, then no connection or unknown host
        // (both shown as no network), then an HTTP error whose status code, e.g. 500, goes into
        // the server-error text.
        if (e instanceof SocketTimeoutException) {
            ToastUtils.show(context.getString(R.string.str_error_timeout));
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else if (e instanceof HttpException) {
            ToastUtils.show(context.getString(R.string.str_error_server, ((HttpException) e).code()));
        } else {
            ToastUtils.show(context.getString(R.string.str_error_request));
        }
    }
}
