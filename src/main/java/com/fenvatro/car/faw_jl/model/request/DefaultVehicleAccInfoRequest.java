/*
 * Request with no parameters of its own beyond those BaseRequest.getQuery adds.
 */
package com.fenvatro.car.faw_jl.model.request;

public class DefaultVehicleAccInfoRequest extends BaseRequest {

    public DefaultVehicleAccInfoRequest(String path) {
        super(path);
    }
}
