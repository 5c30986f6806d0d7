/*
 * Query request that looks up one activity by its id.
 */
package com.fenvatro.car.faw_jl.model.request;

public class GetActivityByIdRequest extends BaseRequest {
    public GetActivityByIdRequest(String path, String activityId) {
        super(path);
        query.put("activityId",activityId);
    }
}
