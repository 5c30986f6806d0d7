package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * The last drive of the current vehicle.
 */
public class LastDriveInfoRequest extends BaseRequest {

    public LastDriveInfoRequest(String path) {
        super(path);
        form.put("vin", AppPrefs.getVin());
    }
}
