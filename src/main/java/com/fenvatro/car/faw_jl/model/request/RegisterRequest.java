/*
 * Builds the account creation request with six form fields: phone, verification code, password,
 * account type and two flags passed as given.
 */
package com.fenvatro.car.faw_jl.model.request;

/**
 * Creates an account.
 */
public class RegisterRequest extends BaseRequest {

    public RegisterRequest(String path, String mobile, String useFlag, String ruleFlag, String verifyCode, String password, String accType) {
        super(path);
        form.put("mobile", mobile);
        form.put("useFlag", useFlag);
        form.put("ruleFlag", ruleFlag);
        form.put("verifyCode", verifyCode);
        form.put("password", password);
        form.put("accType", accType);
    }
}
