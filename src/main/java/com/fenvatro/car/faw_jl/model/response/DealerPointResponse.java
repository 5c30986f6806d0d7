package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * One page of service stations, from a text search or from a search around a location.
 */
public class DealerPointResponse extends BaseResponse {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String stationName;
        private String provinceName;
        private String cityName;
        private String address;
        private double lat;
        private double lon;

        public String getStationName() {
            return stationName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
