package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Submits a remote command to a vehicle.
 */
public class RemoteRequest extends BaseRequest {

    /**
     * A command to the current vehicle, for example type "DOOR" with func "LOCK".
     */
    public RemoteRequest(String path, String operationType, String operationParam, int mode) {
        super(path);
        form.put("vin", AppPrefs.getVin());
        form.put("operationType", operationType);
        form.put("operationParam", operationParam);
        form.put("mode", mode);
    }

    /**
     * An air-conditioning command to the current vehicle with its level, running time and
     * temperature. marker is the command's marker ("AC_CONTROL"), which the path already says.
     */
    public RemoteRequest(String path, String marker, String operationType, String operationParam, int percentage, int duration, int temperature) {
        super(path);
        form.put("vin", AppPrefs.getVin());
        form.put("operationType", operationType);
        form.put("operationParam", operationParam);
        form.put("percentage", percentage);
        form.put("duration", duration);
        form.put("temperature", temperature);
    }
}
