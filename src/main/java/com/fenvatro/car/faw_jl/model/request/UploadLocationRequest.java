/*
 * Builds a location upload request in two shapes: one constructor fills the inherited form map
 * with id, position, altitude, time and speed, and the other fills the query map with the stored
 * VIN, latitude and longitude.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

public class UploadLocationRequest extends BaseRequest {

    public UploadLocationRequest(String url, String uniqueId,
                                 double longitude,
                                 double latitude,
                                 double altitude,
                                 long time,
                                 double speed) {
        super(url);
        form.put("uniqueId", uniqueId);
        form.put("longitude", longitude);
        form.put("latitude", latitude);
        form.put("altitude", altitude);
        form.put("time", time);
        form.put("speed", speed);
    }

    /**
     * Takes latitude before longitude, the reverse of the first constructor's order.
     */
    public UploadLocationRequest(String url,
                                 double latitude,
                                 double longitude) {
        super(url);
        query.put("vin", AppPrefs.getVin());
        query.put("latitude", latitude);
        query.put("longitude", longitude);
    }


}
