/*
 * Builds a verification code request by putting mobile, useFlag and ruleFlag into the inherited
 * query map.
 */
package com.fenvatro.car.faw_jl.model.request;

//请求验证码
public class VerifyCodeNoPhoneRequest extends BaseRequest {

    public VerifyCodeNoPhoneRequest(String url, String mobile, String useFlag, String ruleFlag) {
        super(url);
        query.put("mobile",mobile);
        query.put("useFlag",useFlag);
        query.put("ruleFlag",ruleFlag);
    }
}
