package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Sets the engine run time of the current vehicle.
 */
public class SetVehicleConfigRequest extends BaseRequest {

    public SetVehicleConfigRequest(String path, int engineTime) {
        super(path);
        form.put("vin", AppPrefs.getVin());
        form.put("engineTime", engineTime);
    }
}
