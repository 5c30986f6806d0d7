package com.fenvatro.car.faw_jl.model.request;

/**
 * Ends the session of the token the query carries.
 */
public class LogoutRequest extends BaseRequest {

    public LogoutRequest(String path) {
        super(path);
    }
}
