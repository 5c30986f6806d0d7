/*
 * Wraps only a URL and adds no form or query entries of its own.
 */
package com.fenvatro.car.faw_jl.model.request;

public class VehiclesByTokenRequest extends BaseRequest {
    public VehiclesByTokenRequest(String url) {
        super(url);
    }
}
