/*
 * Callback delivering a single string value to its receiver.
 */
package com.fenvatro.car.faw_jl.listener;

public interface ValueCallback {

    void onValue(String value);
}
