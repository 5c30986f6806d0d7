/*
 * Form request that changes the password using a verification code and the old and new password.
 */
package com.fenvatro.car.faw_jl.model.request;

public class ChangePswRequest extends BaseRequest {
    public ChangePswRequest(String path,  String verifyCode,String oldPassword,String newPassword) {
        super(path);
        form.put("verifyCode",verifyCode);
        form.put("oldPassword",oldPassword);
        form.put("newPassword",newPassword);
        // Fixed flags are added after the three caller values.
        form.put("useFlag","carOwner_app_updatePassword");
        form.put("ruleFlag","defaultRule");

    }
}
