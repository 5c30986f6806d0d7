/*
 * Callback reporting a single int count to its receiver.
 */
package com.fenvatro.car.faw_jl.listener;

public interface CountCallback {

    void onCount(int count);

}
