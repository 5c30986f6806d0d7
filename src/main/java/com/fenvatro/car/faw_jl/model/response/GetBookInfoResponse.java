package com.fenvatro.car.faw_jl.model.response;

/**
 * The air-conditioning booking of a vehicle; obj is null when nothing is booked.
 */
public class GetBookInfoResponse extends BaseResponse {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private String id;
        private String bookTime;
        /**
         * The A/C settings booked: param the temperature code, query the mode.
         */
        private String param;
        private String query;

        public String getId() {
            return id;
        }

        public String getBookTime() {
            return bookTime;
        }

        public String getParam() {
            return param;
        }

        public String getQuery() {
            return query;
        }
    }
}
