/*
 * Callback reporting a failure as a single message string.
 */
package com.fenvatro.car.faw_jl.listener;

public interface ErrorCallback {

    void onError(String message);

}
