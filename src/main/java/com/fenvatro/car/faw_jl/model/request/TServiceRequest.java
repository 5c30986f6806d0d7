package com.fenvatro.car.faw_jl.model.request;

/**
 * Whether the T-service is open for one vehicle.
 */
public class TServiceRequest extends BaseRequest {

    public TServiceRequest(String path, String vin) {
        super(path);
        query.put("vin", vin);
    }
}
