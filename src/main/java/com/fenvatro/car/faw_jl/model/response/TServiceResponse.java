package com.fenvatro.car.faw_jl.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the T-service is open for a vehicle.
 */
public class TServiceResponse extends BaseResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        // JSON key "status" is mapped onto this field
        @SerializedName("status")
        private String statusY;

        public String getStatusY() {
            return statusY;
        }
    }
}
