package com.fenvatro.car.faw_jl.model.request;

/**
 * Sets one field of the account, named by key.
 */
public class UpDateAccountRequest extends BaseRequest {

    public UpDateAccountRequest(String path, String key, String value) {
        super(path);
        form.put(key, value);
    }
}
