/*
 * Query request for drive routes between two timestamps.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

public class DriveRouteRequest extends BaseRequest {


    public DriveRouteRequest(String path,long startTime, long endTime) {
        super(path);
        // The stored vin is sent under the key uniqueId.
        query.put("uniqueId", AppPrefs.getVin());
        query.put("startTime", startTime);
        query.put("endTime", endTime);
        // A page size of 100000 asks for up to that many records in one page.
        query.put("pageSize",100000);
    }
}
