/*
 * Builds the request for a city's test-drive dealers, sending both the city code and its province
 * code as query parameters.
 */
package com.fenvatro.car.faw_jl.model.request;

/**
 * Test-drive dealers of a city.
 */
public class TestDriverDealersRequest extends BaseRequest {

    public TestDriverDealersRequest(String path, String cityCode, String provinceCode) {
        super(path);
        query.put("cityCode", cityCode);
        query.put("provinceCode", provinceCode);
    }
}
