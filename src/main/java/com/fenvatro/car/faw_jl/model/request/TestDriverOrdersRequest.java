package com.fenvatro.car.faw_jl.model.request;

/**
 * One page of the account's test-drive bookings.
 */
public class TestDriverOrdersRequest extends BaseRequest {

    public TestDriverOrdersRequest(String path, int pageIndex, int pageSize) {
        super(path);
        form.put("pageIndex", pageIndex);
        form.put("pageSize", pageSize);
    }
}
