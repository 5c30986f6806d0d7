/*
 * Lists the test-drive routes a dealer has enabled, each with an id, name, description text and
 * mileage. All values come from parsing the answer.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * The test-drive routes a dealer has enabled.
 */
public class TestDriverRoutesResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is kept as a string, exactly as received.
         */
        private String id;
        private String routeName;
        private String routeContent;
        /**
         * A boxed Double, so a route without mileage stays null rather than 0; check for null
         * before unboxing.
         */
        private Double routeMileage;

        public String getId() {
            return id;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getRouteContent() {
            return routeContent;
        }

        public Double getRouteMileage() {
            return routeMileage;
        }
    }
}
