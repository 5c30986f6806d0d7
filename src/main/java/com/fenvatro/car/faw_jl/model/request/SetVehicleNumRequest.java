/*
 * Builds the plate change for the current vehicle, sending its VIN from AppPrefs with the old and
 * new plate numbers.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Changes the plate number of the current vehicle.
 */
public class SetVehicleNumRequest extends BaseRequest {

    public SetVehicleNumRequest(String path, String oldNumber, String newNumber) {
        super(path);
        form.put("vin", AppPrefs.getVin());
        form.put("oldNumber", oldNumber);
        form.put("newNumber", newNumber);
    }
}
