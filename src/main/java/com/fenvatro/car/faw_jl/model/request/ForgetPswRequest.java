/*
 * Form request that sets a new password from a mobile number and a verification code.
 */
package com.fenvatro.car.faw_jl.model.request;

public class ForgetPswRequest extends BaseRequest {
    public ForgetPswRequest(String path, String mobile, String verifyCode, String newPassword) {
        super(path);
        form.put("mobile", mobile);
        form.put("verifyCode", verifyCode);
        form.put("newPassword", newPassword);
        // Fixed flags are added after the caller's values.
        form.put("useFlag", "carOwner_app_findPassword");
        form.put("ruleFlag", "defaultRule");
    }
}
