package com.fenvatro.car.faw_jl.model.response;

/**
 * The last position the vehicle reported.
 */
public class LastLocationResponse extends BaseResponse {

    private LocationBean location;

    public LocationBean getLocation() {
        return location;
    }

    public static class LocationBean {
    }
}
