/*
 * Single argument-free callback asking the receiver to retry.
 */
package com.fenvatro.car.faw_jl.listener;

public interface RetryCallback {

    void onRetry();

}
