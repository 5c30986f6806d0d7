/*
 * Two string callbacks, one for each of two steps.
 */
package com.fenvatro.car.faw_jl.listener;

public interface TwoStepCallback {

    void onFirst(String item);

    void onSecond(String item);

}
