/*
 * Query request for the current vehicle, with the vin read from AppPrefs at construction time.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

public class GetDealerInfoRequest extends BaseRequest {
    public GetDealerInfoRequest(String path) {
        super(path);
        query.put("vin",AppPrefs.getVin());
    }
}
