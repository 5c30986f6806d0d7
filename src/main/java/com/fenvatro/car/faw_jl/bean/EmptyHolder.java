/*
 * An empty class with no state or behavior, usable as a marker instance.
 */
package com.fenvatro.car.faw_jl.bean;

public class EmptyHolder{
}
