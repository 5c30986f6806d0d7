/*
 * Callback delivering a single text string to its receiver.
 */
package com.fenvatro.car.faw_jl.listener;

public interface TextCallback {

    void onText(String text);

}
