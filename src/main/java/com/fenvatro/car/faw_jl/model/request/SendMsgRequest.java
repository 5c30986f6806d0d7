/*
 * Builds the request that sends a place to a vehicle: its VIN, coordinates, address and
 * information type, all in the form map.
 */
package com.fenvatro.car.faw_jl.model.request;

/**
 * Sends a place to a vehicle.
 */
public class SendMsgRequest extends BaseRequest {

    public SendMsgRequest(String path, String vin, double lng, double lat, String address, String informationType) {
        super(path);
        form.put("vin", vin);
        form.put("lng", lng);
        form.put("lat", lat);
        form.put("address", address);
        form.put("informationType", informationType);
    }
}
