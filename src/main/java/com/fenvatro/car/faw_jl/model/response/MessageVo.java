package com.fenvatro.car.faw_jl.model.response;

/**
 * The JSON content of a message, parsed from the message's content text.
 */
public class MessageVo {

    private String phone;
    /**
     * Where the message points to (LAST_ONE_KM: the destination).
     */
    private double lat;
    private double lng;

    public String getPhone() {
        return phone;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
