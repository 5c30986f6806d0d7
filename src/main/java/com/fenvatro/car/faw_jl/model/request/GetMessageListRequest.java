package com.fenvatro.car.faw_jl.model.request;

/**
 * One page of messages of a type, after lastId in the given order.
 */
public class GetMessageListRequest extends BaseRequest {

    public GetMessageListRequest(String path, String type, long lastId, String order, long pageIndex, long pageSize) {
        super(path);
        query.put("type", type);
        query.put("lastId", lastId);
        query.put("order", order);
        query.put("pageIndex", pageIndex);
        query.put("pageSize", pageSize);
    }
}
