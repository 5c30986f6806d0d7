/*
 * Copies the seven caller values into the form map unchanged; nothing is checked, so a null
 * argument is stored as null.
 */
package com.fenvatro.car.faw_jl.model.request;

public class BindDeviceRequest extends BaseRequest {


    public BindDeviceRequest(String path, String mobile, String deviceId, String brand, String model, String useFlag, String ruleFlag, String verifyCode) {
        super(path);
        form.put("mobile", mobile);
        form.put("deviceId", deviceId);
        form.put("brand", brand);
        form.put("model", model);
        form.put("useFlag", useFlag);
        form.put("ruleFlag", ruleFlag);
        form.put("verifyCode", verifyCode);

    }

}
