/*
 * Pairs a string with a boolean, both set once in the constructor and read back through two
 * getters.
 */
package com.fenvatro.car.faw_jl.bean;

public class TextFlagHolder {

    /**
     * The empty default is always overwritten, so a null argument stays null.
     */
    private String text = "";

    private boolean flag;

    public TextFlagHolder(boolean flag, String text) {
        this.text = text;
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    public boolean getFlag() {
        return this.flag;
    }

}
