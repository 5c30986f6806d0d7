/*
 * Callback reporting a single int index to its receiver.
 */
package com.fenvatro.car.faw_jl.listener;

public interface IndexCallback {

    void onIndex(int index);

}
