package com.fenvatro.car.faw_jl.model.request;

/**
 * Traffic violations of a vehicle by plate, city and engine number.
 */
public class QueryViolationRequest extends BaseRequest {

    public QueryViolationRequest(String path, String plateNumber, String cityCode, String fdjh) {
        super(path);
        query.put("plateNumber", plateNumber);
        query.put("cityCode", cityCode);
        query.put("fdjh", fdjh);
    }
}
