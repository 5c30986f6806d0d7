/*
 * Callback interface whose single no-argument method signals a result.
 */
package com.fenvatro.car.faw_jl.callback;

/**
 * description：获取结果回调
 */
public interface ResultCallback {
    public void onResult();
}
