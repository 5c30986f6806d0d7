/*
 * Wraps one vehicle account bean with plain getters and setters, and getVehicleAccInfo returns
 * null until the bean is set.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;

/**
 * Description:获取用户在该TBOX默认车辆的账户信息
 */

public class DefaultVehicleAccInfoResponse extends BaseResponse {

    private VehicleAccInfoBean vehicleAccInfo;

    public VehicleAccInfoBean getVehicleAccInfo() {
        return vehicleAccInfo;
    }

    public void setVehicleAccInfo(VehicleAccInfoBean vehicleAccInfo) {
        this.vehicleAccInfo = vehicleAccInfo;
    }

    public static class VehicleAccInfoBean  implements Serializable {

        /**
         * The numeric and boolean fields are primitives, so an unset id or aid reads as 0 and an
         * unset flag reads as false, which cannot be told apart from an explicit 0 or false.
         */
        private int id;
        private int aid;
        private boolean effective;
        /**
         * linkMan is the only reference field in the bean and starts as null.
         */
        private String linkMan;
        private boolean defaultVehicle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public boolean isEffective() {
            return effective;
        }

        public void setEffective(boolean effective) {
            this.effective = effective;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public boolean isDefaultVehicle() {
            return defaultVehicle;
        }

        public void setDefaultVehicle(boolean defaultVehicle) {
            this.defaultVehicle = defaultVehicle;
        }
    }
}
