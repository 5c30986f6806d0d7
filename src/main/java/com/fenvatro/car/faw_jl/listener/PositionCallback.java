/*
 * Callback reporting a single int position to its receiver.
 */
package com.fenvatro.car.faw_jl.listener;

public interface PositionCallback {
    public void onPosition(int position);
}
