/*
 * Query request that sends a fixed app id together with the installed version name.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.DeviceUtils;

public class CheckVersionRequest extends BaseRequest {
    public CheckVersionRequest(String path) {
        super(path);
        query.put("appId", "YOUR_APP_ID");
        query.put("currentVersion", String.valueOf(DeviceUtils.getVersionName()));
    }
}
