/*
 * Holds one boolean fixed at construction and read back through getFlag.
 */
package com.fenvatro.car.faw_jl.bean;

public class FlagHolder {

    private boolean flag;

    public FlagHolder(boolean flag){
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }

}
