/*
 * Builds the vehicle information request with the given VIN in the query map.
 */
package com.fenvatro.car.faw_jl.model.request;

/**
 * Everything known about one vehicle.
 */
public class GetVehicleInfoByVinRequest extends BaseRequest {

    public GetVehicleInfoByVinRequest(String path, String vin) {
        super(path);
        query.put("vin", vin);
    }
}
