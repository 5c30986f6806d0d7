/*
 * Builds a trip info request whose form carries the VIN read from AppPrefs at construction time
 * and the requested size.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

//获取最近一周车的行程信息
public class WeekDriveInfosRequest extends BaseRequest {

    public WeekDriveInfosRequest(String url, int size) {
        super(url);
        form.put("vin", AppPrefs.getVin());
        form.put("size",size);
    }
}
