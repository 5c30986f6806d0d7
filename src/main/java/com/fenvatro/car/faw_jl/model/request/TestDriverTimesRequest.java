package com.fenvatro.car.faw_jl.model.request;

/**
 * Free test-drive slots of a dealer, brand and series on a day.
 */
public class TestDriverTimesRequest extends BaseRequest {

    public TestDriverTimesRequest(String path, String dealerCode, String brandName, String audiName, Long appointmentDate) {
        super(path);
        query.put("dealerCode", dealerCode);
        query.put("brandName", brandName);
        query.put("audiName", audiName);
        query.put("appointmentDate", appointmentDate);
    }
}
