/*
 * Builds a test-drive booking with its eight fields in the form map, including dealer, names, slot
 * ids and an appointment date.
 */
package com.fenvatro.car.faw_jl.model.request;

/**
 * Books a test drive.
 */
public class MakeTestDriverOrdersRequest extends BaseRequest {

    /**
     * ModifyTestDriverOrderRequest calls this constructor too, so a field added here is also sent
     * with each change.
     */
    public MakeTestDriverOrdersRequest(String path, String subscribeName, String subscribePhone, String dealerCode, String brandName, String audiName, Long appointmentDate, String sliceId, String routeId) {
        super(path);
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
