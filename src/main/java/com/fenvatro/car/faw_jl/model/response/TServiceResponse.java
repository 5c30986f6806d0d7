package com.fenvatro.car.faw_jl.model.response;

import com.json.binding.annotations.SerializedKey;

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
        @SerializedKey(name = "status")
        private String statusY;

        public String getStatusY() {
            return statusY;
        }
    }
}
