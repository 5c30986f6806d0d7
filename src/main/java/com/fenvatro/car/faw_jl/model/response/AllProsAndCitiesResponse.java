/*
 * Holds a two-level tree of provinces and cities. A city is reached only through its province's
 * cities list, and each level has a name for display and a code for requests.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * Every province with its cities, each with the name shown and the code sent.
 */
public class AllProsAndCitiesResponse extends BaseResponse {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {

        private String name;
        /**
         * The code, not the name, is the value to send, for example as provinceCode in
         * TestDriverDealersRequest.
         */
        private String code;
        private List<CitiesBean> cities;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        /**
         * May be null or empty for a province, so check it before listing its cities.
         */
        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
