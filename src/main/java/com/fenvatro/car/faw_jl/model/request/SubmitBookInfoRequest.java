package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Books the air conditioning of the current vehicle for a time.
 */
public class SubmitBookInfoRequest extends BaseRequest {

    /**
     * The parameter query hides the inherited map; it is sent as a form field.
     */
    public SubmitBookInfoRequest(String path, long time, String param, String query) {
        super(path);
        form.put("vin", AppPrefs.getVin());
        form.put("bookTime", time);
        form.put("param", param);
        form.put("query", query);
    }
}
