/*
 * Form request that sends a PIN and vin for checking.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.util.DeviceUtils;

public class CheckPinRequest extends BaseRequest {
    public CheckPinRequest(String path, String pin, String vin) {
        super(path);
        form.put("pin", pin);
        // deviceId comes from DeviceUtils.getUniqueId with the application context, so no Activity
        // is needed.
        form.put("vin", vin);
        // 手机硬件唯一标识
        form.put("deviceId", DeviceUtils.getUniqueId(BaseApplication.getAppContext()));
    }


}
