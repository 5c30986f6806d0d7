package com.fenvatro.car.faw_jl.model.request;

/**
 * Signs in with phone and password from this handset.
 */
public class LoginRequest extends BaseRequest {

    public LoginRequest(String path, String mobile, String password, String deviceId) {
        super(path);
        form.put("mobile", mobile);
        form.put("password", password);
        form.put("deviceId", deviceId);
    }
}
