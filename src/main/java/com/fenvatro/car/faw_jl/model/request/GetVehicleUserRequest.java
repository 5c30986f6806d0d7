package com.fenvatro.car.faw_jl.model.request;

/**
 * The users of one vehicle.
 */
public class GetVehicleUserRequest extends BaseRequest {

    public GetVehicleUserRequest(String path, String vin) {
        super(path);
        query.put("vin", vin);
    }
}
