/*
 * Holds a drive's track as a list of latitude and longitude pairs. LocationsBean also has a
 * constructor, so points can be built in code as well as parsed.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * The points of a drive, in the order driven.
 */
public class DriveRouteResponse extends BaseResponse {

    private List<LocationsBean> locations;

    public List<LocationsBean> getLocations() {
        return locations;
    }

    public static class LocationsBean {

        private double latitude;
        private double longitude;

        /**
         * Besides parsing, this constructor is the only way to set the two coordinates; they
         * cannot be changed afterwards.
         */
        public LocationsBean(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
