package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of service stations, from a text search or from a search around a location.
 */
public class DealerPointResponse extends BaseResponse {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One station; handed back from the search screen as an Intent extra.
     */
    public static class DataListBean implements Serializable {

        private String stationName;
        private String provinceName;
        private String cityName;
        private String address;
        private String phone;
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

        public String getPhone() {
            return phone;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
