package com.fenvatro.car.faw_jl.model.request;

/**
 * Changes a test-drive booking.
 */
public class ModifyTestDriverOrderRequest extends BaseRequest {

    public ModifyTestDriverOrderRequest(String path, String activityId, String subscribeName, String subscribePhone, String dealerCode, String brandName, String audiName, Long appointmentDate, String sliceId, String routeId) {
        super(path);
        form.put("activityId", activityId);
        form.put("subscribeName", subscribeName);
        form.put("subscribePhone", subscribePhone);
        form.put("dealerCode", dealerCode);
        form.put("brandName", brandName);
        form.put("audiName", audiName);
        form.put("appointmentDate", appointmentDate);
        form.put("sliceId", sliceId);
        form.put("routeId", routeId);
    }
}
