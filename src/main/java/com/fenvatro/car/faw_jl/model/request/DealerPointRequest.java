/*
 * Query request for a page of dealer points matching a search key.
 */
package com.fenvatro.car.faw_jl.model.request;

public class DealerPointRequest extends BaseRequest {


    public DealerPointRequest(String path, String key, int pageIndex, int pageSize) {
        super(path);
        query.put("key", key);
        // pageIndex and pageSize are stored as boxed Integers.
        query.put("pageIndex", pageIndex);
        query.put("pageSize", pageSize);
    }
}
