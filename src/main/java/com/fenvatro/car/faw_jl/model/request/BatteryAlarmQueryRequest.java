/*
 * Query request for the current vehicle.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

public class BatteryAlarmQueryRequest extends BaseRequest {


    public BatteryAlarmQueryRequest(String path) {
        super(path);
        // The vin is read from AppPrefs once, when the request is built, so a later change of
        // vehicle does not affect this object.
        query.put("vin", AppPrefs.getVin());
    }
}
