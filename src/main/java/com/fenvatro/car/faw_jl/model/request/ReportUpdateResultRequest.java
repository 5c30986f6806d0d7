package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.DeviceUtils;

/**
 * Reports that this app version is now installed.
 */
public class ReportUpdateResultRequest extends BaseRequest {

    public ReportUpdateResultRequest(String path) {
        super(path);
        form.put("appId", "YOUR_APP_ID");
        form.put("currentVersion", String.valueOf(DeviceUtils.getVersionName()));
    }
}
