package com.fenvatro.car.faw_jl.model.request;

/**
 * Changes the contact of a vehicle; linkMan is "name:phone".
 */
public class LinkManRequest extends BaseRequest {

    public LinkManRequest(String path, String vin, String linkMan) {
        super(path);
        form.put("vin", vin);
        form.put("linkMan", linkMan);
    }
}
