/*
 * Form request that changes the PIN for a vehicle; it sends the new and old PIN, a verification
 * code and this phone's device id.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.util.DeviceUtils;

public class ChangePinRequest extends BaseRequest {
    public ChangePinRequest(String path, String vin, String pin, String originalPin, String verifyCode) {
        super(path);
        form.put("vin", vin);
        form.put("pin", pin);
        form.put("originalPin", originalPin);
        form.put("verifyCode", verifyCode);
        // These keys are spelled useFlage and ruleFlage, as in GetBackPinRequest, while
        // ChangePswRequest uses useFlag and ruleFlag.
        form.put("useFlage", "carOwner_app_updatePinCode");
        form.put("ruleFlage", "defaultRule");
        // 手机硬件唯一标识
        form.put("deviceId", DeviceUtils.getUniqueId(BaseApplication.getAppContext()));
    }
}
