/*
 * Form request carrying only the activityId to cancel.
 */
package com.fenvatro.car.faw_jl.model.request;

public class CancelTestDriverOrderRequest extends BaseRequest {
    public CancelTestDriverOrderRequest(String path,String activityId) {
        super(path);
        form.put("activityId",activityId);
    }
}
