/*
 * Holds one string passed to the constructor and returns it unchanged from getText.
 */
package com.fenvatro.car.faw_jl.bean;

public class SingleStringHolder {

    private String text;

    public SingleStringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
