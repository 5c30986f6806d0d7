package com.fenvatro.car.faw_jl.model.response;

/**
 * The dealer a vehicle belongs to; handed to the view.
 */
public class GetDealerInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String dealerName;
        private String phone;

        public String getDealerName() {
            return dealerName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
