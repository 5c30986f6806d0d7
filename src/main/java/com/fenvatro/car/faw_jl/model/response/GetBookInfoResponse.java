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

        private String bookTime;

        public String getBookTime() {
            return bookTime;
        }
    }
}
