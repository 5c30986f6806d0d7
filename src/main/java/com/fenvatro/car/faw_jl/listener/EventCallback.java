/*
 * Callback taking an event name plus any number of arguments.
 */
package com.fenvatro.car.faw_jl.listener;

public interface EventCallback {

    void onEvent(String event, Object... args);
}
