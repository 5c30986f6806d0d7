package com.fenvatro.car.faw_jl.model.request;

/**
 * Test-drive routes a dealer has enabled.
 */
public class TestDriverRouteRequest extends BaseRequest {

    public TestDriverRouteRequest(String path, String dealerCode) {
        super(path);
        query.put("dealerCode", dealerCode);
    }
}
