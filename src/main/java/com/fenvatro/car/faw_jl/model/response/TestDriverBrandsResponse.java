package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * Names of the brands a dealer offers for test drives.
 */
public class TestDriverBrandsResponse extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
