package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Changes an air-conditioning booking of the current vehicle; ac is the booking's id.
 */
public class UpDateBookInfoRequest extends BaseRequest {

    /**
     * The parameter query hides the inherited map; it is sent as a form field.
     */
    public UpDateBookInfoRequest(String path, String ac, long time, String param, String query) {
        super(path);
        form.put("id", ac);
        form.put("vin", AppPrefs.getVin());
        form.put("bookTime", time);
        form.put("param", param);
        form.put("query", query);
    }
}
