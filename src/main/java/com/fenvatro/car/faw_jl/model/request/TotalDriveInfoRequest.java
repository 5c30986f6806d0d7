package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Drive totals of the current vehicle over its history.
 */
public class TotalDriveInfoRequest extends BaseRequest {

    public TotalDriveInfoRequest(String path) {
        super(path);
        form.put("vin", AppPrefs.getVin());
    }
}
