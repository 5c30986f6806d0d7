/*
 * Builds the score chart request; the VIN comes from AppPrefs rather than a parameter, so carId is
 * sent alongside the current vehicle's VIN.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * Driving scores of a vehicle between two dates.
 */
public class ScoreChartRequest extends BaseRequest {

    public ScoreChartRequest(String path, String scoreYear, long dateStart, long dateEnd, int carId) {
        super(path);
        form.put("vin", AppPrefs.getVin());
        form.put("scoreYear", scoreYear);
        form.put("dateStart", dateStart);
        form.put("dateEnd", dateEnd);
        form.put("carId", carId);
    }
}
