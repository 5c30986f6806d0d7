package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * The test-drive routes a dealer has enabled.
 */
public class TestDriverRoutesResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
