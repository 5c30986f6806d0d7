/*
 * Puts mobile, useFlag and ruleFlag into the query map, the same entries the no-phone variant
 * sets.
 */
package com.fenvatro.car.faw_jl.model.request;

//请求验证码
public class VerifyCodeRequest extends BaseRequest {

    public VerifyCodeRequest(String url, String mobile, String useFlag, String ruleFlag) {
        super(url);
        query.put("mobile",mobile);
        query.put("useFlag",useFlag);
        query.put("ruleFlag",ruleFlag);
    }
}
