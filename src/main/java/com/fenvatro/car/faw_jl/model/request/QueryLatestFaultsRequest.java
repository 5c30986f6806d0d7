package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Latest faults of the current vehicle.
 */
public class QueryLatestFaultsRequest extends BaseRequest {

    public QueryLatestFaultsRequest(String path) {
        super(path);
        query.put("vin", AppPrefs.getVin());
    }
}
