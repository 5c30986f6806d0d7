package com.fenvatro.car.faw_jl.model.request;

/**
 * Series of a brand a dealer offers for test drives.
 */
public class TestDriverAudisRequest extends BaseRequest {

    public TestDriverAudisRequest(String path, String brandName, String dealerCode) {
        super(path);
        query.put("brandName", brandName);
        query.put("dealerCode", dealerCode);
    }
}
