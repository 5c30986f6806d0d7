/*
 * Builds the model services request, putting the current vehicle's VIN, read from AppPrefs at
 * construction, into the query map.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Services the current vehicle's model offers.
 */
public class ListModelServiceByVinRequest extends BaseRequest {

    public ListModelServiceByVinRequest(String path) {
        super(path);
        query.put("vin", AppPrefs.getVin());
    }
}
