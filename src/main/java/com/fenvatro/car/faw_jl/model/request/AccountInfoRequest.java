/*
 * Request with no parameters of its own, so its query holds only what BaseRequest.getQuery adds.
 */
package com.fenvatro.car.faw_jl.model.request;

public class AccountInfoRequest extends BaseRequest {


    public AccountInfoRequest(String path) {
        super(path);

    }
}
