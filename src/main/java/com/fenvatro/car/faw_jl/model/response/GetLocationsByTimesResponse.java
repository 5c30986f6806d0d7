package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Route points for each asked time range, keyed by range; handed on as an Intent extra.
 */
public class GetLocationsByTimesResponse extends BaseResponse {

    private Map<String, List<LocationsBean>> result;

    public Map<String, List<LocationsBean>> getResult() {
        return result;
    }

    public static class LocationsBean implements Serializable {

        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
