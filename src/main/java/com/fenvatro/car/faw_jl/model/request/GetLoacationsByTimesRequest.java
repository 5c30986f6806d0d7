package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.google.gson.Gson;

import java.util.List;

/**
 * Route points of a vehicle for each ignition-to-flameout range.
 */
public class GetLoacationsByTimesRequest extends BaseRequest {

    public GetLoacationsByTimesRequest(String path, String vin, List<TestDriverOrdersResponse.LgnFlaVosBean> lgnFlaVos) {
        super(path);
        form.put("vin", vin);
        // A form value is sent as text, so the ranges go as JSON.
        form.put("lgnFlaVos", new Gson().toJson(lgnFlaVos));
    }
}
