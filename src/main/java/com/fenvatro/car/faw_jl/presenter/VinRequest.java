/*
 * Builds a request whose form holds a VIN and, optionally, paging values.
 */
package com.fenvatro.car.faw_jl.presenter;

import com.fenvatro.car.faw_jl.model.request.BaseRequest;

public class VinRequest extends BaseRequest {

    public VinRequest(String path, String vin, long pageIndex, long pageSize) {
        super(path);
        form.put("vin", vin);
        form.put("pageIndex", pageIndex);
        form.put("pageSize", pageSize);
    }

    /**
     * This constructor omits pageIndex and pageSize from the form entirely.
     */
    public VinRequest(String path, String vin ) {
        super(path);
        form.put("vin", vin);
    }
}
