/*
 * Single argument-free callback fired when an action happens.
 */
package com.fenvatro.car.faw_jl.listener;

public interface ActionCallback {

    void onAction();

}
