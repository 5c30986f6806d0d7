/*
 * Sends the verification code and the new number as form fields, along with two flag fields.
 */
package com.fenvatro.car.faw_jl.model.request;

/**
 * Moves the account to a new phone number.
 */
public class UpdateMobileRequest extends BaseRequest {

    public UpdateMobileRequest(String path, String verifyCode, String mobile) {
        super(path);
        form.put("verifyCode", verifyCode);
        form.put("mobile", mobile);
        // Both flag values are fixed strings, so every call sends the same pair.
        form.put("useFlag", "carOwner_app_updateMobile");
        form.put("ruleFlag", "defaultRule");
    }
}
