package com.fenvatro.car.faw_jl.model.request;

/**
 * Changes an air-conditioning booking of the current vehicle; ac is the booking's id.
 */
public class UpDateBookInfoRequest extends SubmitBookInfoRequest {

    /**
     * The parameter query hides the inherited map; it is sent as a form field.
     */
    public UpDateBookInfoRequest(String path, String ac, long time, String param, String query) {
        super(path, time, param, query);
        form.put("id", ac);
    }
}
