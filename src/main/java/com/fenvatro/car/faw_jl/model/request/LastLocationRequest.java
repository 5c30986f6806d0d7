package com.fenvatro.car.faw_jl.model.request;

/**
 * The last position one vehicle reported.
 */
public class LastLocationRequest extends BaseRequest {

    public LastLocationRequest(String path, String vin) {
        super(path);
        query.put("vin", vin);
    }
}
