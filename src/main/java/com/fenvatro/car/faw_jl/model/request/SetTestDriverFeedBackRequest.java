package com.fenvatro.car.faw_jl.model.request;

/**
 * The customer's feedback on a test drive.
 */
public class SetTestDriverFeedBackRequest extends BaseRequest {

    public SetTestDriverFeedBackRequest(String path, String activityId, String feedback) {
        super(path);
        form.put("activityId", activityId);
        form.put("feedback", feedback);
    }
}
