package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Asks how far a remote command has got.
 */
public class PollingRequest extends BaseRequest {

    /**
     * A vehicle command of the current vehicle, by the operation id its submission returned.
     */
    public PollingRequest(String path, String operationId) {
        super(path);
        form.put("vin", AppPrefs.getVin());
        form.put("operationId", operationId);
    }

    /**
     * An air-conditioning command, by the control id its submission returned.
     */
    public PollingRequest(String path, String vin, String controlId) {
        super(path);
        form.put("vin", vin);
        form.put("controlId", controlId);
    }
}
