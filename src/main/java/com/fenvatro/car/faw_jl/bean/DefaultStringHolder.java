/*
 * Holds one string set in the constructor and returned unchanged by getText.
 */
package com.fenvatro.car.faw_jl.bean;

public class DefaultStringHolder {

    /**
     * The empty default is always replaced by the constructor's argument, null included.
     */
    private String text = "";

    public DefaultStringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
