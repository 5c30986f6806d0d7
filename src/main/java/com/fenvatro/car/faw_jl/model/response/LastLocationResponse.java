package com.fenvatro.car.faw_jl.model.response;

/**
 * The last position the vehicle reported.
 */
public class LastLocationResponse extends BaseResponse {

    private LocationBean location;

    public LocationBean getLocation() {
        return location;
    }

    public static class LocationBean {

        private double latitude;
        private double longitude;
        /**
         * When the car reported the position, in milliseconds; 0 when unknown.
         */
        private long gpsTime;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public long getGpsTime() {
            return gpsTime;
        }
    }
}
