/*
 * Fills the form with the handset's identifier, manufacturer and model and the app's version name.
 * DeviceUtils reads each value once, when the request is built.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.util.DeviceUtils;

/**
 * Reports this handset and app version.
 */
public class UpLoadAppInfoRequest extends BaseRequest {

    public UpLoadAppInfoRequest(String path) {
        super(path);
        // Only the unique id needs a context, taken from the application; the other three lookups
        // take none.
        form.put("deviceId", DeviceUtils.getUniqueId(BaseApplication.getAppContext()));
        form.put("brand", DeviceUtils.getManufacturer());
        form.put("model", DeviceUtils.getModel());
        form.put("appVersion", DeviceUtils.getVersionName());
    }
}
