/*
 * Builds a booking change by filling the same form fields as a new booking and adding the
 * activityId of the booking to change.
 */
package com.fenvatro.car.faw_jl.model.request;

/**
 * Changes a test-drive booking.
 */
public class ModifyTestDriverOrderRequest extends MakeTestDriverOrdersRequest {

    public ModifyTestDriverOrderRequest(String path, String activityId, String subscribeName, String subscribePhone, String dealerCode, String brandName, String audiName, Long appointmentDate, String sliceId, String routeId) {
        super(path, subscribeName, subscribePhone, dealerCode, brandName, audiName, appointmentDate, sliceId, routeId);
        // The id is added after super so it joins the fields the booking constructor has already
        // put.
        form.put("activityId", activityId);
    }
}
