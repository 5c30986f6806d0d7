package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Current condition of the current vehicle.
 */
public class GetSnapshotRequest extends BaseRequest {

    public GetSnapshotRequest(String path) {
        super(path);
        form.put("vin", AppPrefs.getVin());
    }
}
