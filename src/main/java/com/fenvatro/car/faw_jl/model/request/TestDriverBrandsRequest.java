package com.fenvatro.car.faw_jl.model.request;

/**
 * Brands a dealer offers for test drives.
 */
public class TestDriverBrandsRequest extends BaseRequest {

    public TestDriverBrandsRequest(String path, String dealerCode) {
        super(path);
        query.put("dealerCode", dealerCode);
    }
}
