/*
 * Empty marker interface; implementers supply no methods at all.
 */
package com.fenvatro.car.faw_jl.listener;

public interface BaseCallback {
}
