package com.fenvatro.car.faw_jl.model.request;

/**
 * Makes one vehicle the account's default.
 */
public class SetDefaultVehicleRequest extends BaseRequest {

    public SetDefaultVehicleRequest(String path, String vin) {
        super(path);
        form.put("vin", vin);
    }
}
