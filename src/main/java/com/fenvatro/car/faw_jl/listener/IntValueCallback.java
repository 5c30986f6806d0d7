/*
 * Two int callbacks: one for a selected type, one for a value.
 */
package com.fenvatro.car.faw_jl.listener;

public interface IntValueCallback {

    void onSelected(int type);

    void onChanged(int value);
}
