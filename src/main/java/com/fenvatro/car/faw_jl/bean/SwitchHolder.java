/*
 * Carries one boolean set at construction and returned unchanged by getFlag.
 */
package com.fenvatro.car.faw_jl.bean;

public class SwitchHolder {

    private boolean flag;

    public SwitchHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }

}
