/*
 * Builds the settings request, putting the current vehicle's VIN, read from AppPrefs when
 * constructed, into the query map.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Settings of the current vehicle.
 */
public class GetVehicleConfigRequest extends BaseRequest {

    public GetVehicleConfigRequest(String path) {
        super(path);
        query.put("vin", AppPrefs.getVin());
    }
}
