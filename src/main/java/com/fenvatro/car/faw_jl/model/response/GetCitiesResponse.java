/*
 * Lists the plate prefixes the violation service covers, as province prefixes each holding its
 * cities' prefixes and codes. Both nested beans are Serializable, so a whole province entry,
 * cities included, can be serialized.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Plate prefixes the violation service covers: one entry a province, each with its cities.
 */
public class GetCitiesResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String proPrefix;
        private List<CitiesBean> cities;

        public String getProPrefix() {
            return proPrefix;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean implements Serializable {

            private String cityPrefix;
            /**
             * Each city carries both its plate prefix and a separate code; read the one the caller
             * needs.
             */
            private String cityCode;

            public String getCityPrefix() {
                return cityPrefix;
            }

            public String getCityCode() {
                return cityCode;
            }
        }
    }
}
