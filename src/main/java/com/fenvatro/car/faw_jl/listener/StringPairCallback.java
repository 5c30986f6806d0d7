/*
 * Callback returning a pair of strings: a type and a name.
 */
package com.fenvatro.car.faw_jl.listener;

public interface StringPairCallback {

    void onResult(String type, String name);

}
