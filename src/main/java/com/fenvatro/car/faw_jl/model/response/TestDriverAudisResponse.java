package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * Names of the series of a brand a dealer offers for test drives.
 */
public class TestDriverAudisResponse extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
