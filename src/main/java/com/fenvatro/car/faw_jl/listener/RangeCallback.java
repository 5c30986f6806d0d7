/*
 * Callback reporting a type, start and end values and visibility.
 */
package com.fenvatro.car.faw_jl.listener;

public interface RangeCallback {

    void onRangeChanged(int type, int start, boolean visible, int end);
}
