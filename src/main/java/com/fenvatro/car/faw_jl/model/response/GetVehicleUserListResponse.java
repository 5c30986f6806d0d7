package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The users of a vehicle; handed to the view whole.
 */
public class GetVehicleUserListResponse extends BaseResponse {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One user; handed to the delete screen as an Intent extra.
     */
    public static class ItemsBean implements Serializable {

        private Long aid;
        private String name;
        private String mobile;

        public Long getAid() {
            return aid;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
