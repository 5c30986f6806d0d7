package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * Latest vehicle faults; handed to the view whole.
 */
public class QueryLatestFaultsResponse extends BaseResponse {

    private List<FaultsBean> faults;
    /**
     * When the vehicle was last checked, in milliseconds.
     */
    private long checkTime;

    public List<FaultsBean> getFaults() {
        return faults;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public static class FaultsBean {

        /**
         * The diagnosis item of the model services that reported the fault.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
