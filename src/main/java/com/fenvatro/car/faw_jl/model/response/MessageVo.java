package com.fenvatro.car.faw_jl.model.response;

/**
 * The JSON content of a message, parsed from the message's content text.
 */
public class MessageVo {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
