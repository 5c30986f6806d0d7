/*
 * Holds a list of dealers for test drives, each with a code, a name and a public isChecked
 * selection flag.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

public class TestDriverDealersResponse extends BaseResponse {
    private List<DriverDealersBean> data;

    public List<DriverDealersBean> getData() {
        return data;
    }

    public void setData(List<DriverDealersBean> data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so every instance is tied to an enclosing
     * TestDriverDealersResponse.
     */
    public class DriverDealersBean {
        private String dealerCode;
        private String dealerName;
        /**
         * A public field with no accessor, starting false; callers set and read it directly to
         * mark a dealer as selected.
         */
        public boolean isChecked = false;

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getDealerName() {
            return dealerName;
        }


        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }
    }
    
}
