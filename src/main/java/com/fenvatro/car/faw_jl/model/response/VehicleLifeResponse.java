package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * list starts null; the first entry is the one shown.
 */
public class VehicleLifeResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
