/*
 * Single argument-free callback signalling that work is done.
 */
package com.fenvatro.car.faw_jl.listener;

public interface VoidCallback {

    void onDone();

}
