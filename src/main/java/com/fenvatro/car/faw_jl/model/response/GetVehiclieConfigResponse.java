/*
 * Wraps one config bean that holds a single int, engineTime.
 */
package com.fenvatro.car.faw_jl.model.response;

public class GetVehiclieConfigResponse extends BaseResponse {

    private VehicleConfigBean vehicleConfig;

    public VehicleConfigBean getVehicleConfig() {
        return vehicleConfig;
    }

    public void setVehicleConfig(VehicleConfigBean vehicleConfig) {
        this.vehicleConfig = vehicleConfig;
    }

    public static class VehicleConfigBean {

        /**
         * engineTime is a primitive, so an unset value reads as 0, while getVehicleConfig itself
         * returns null until the bean is set.
         */
        private int engineTime;

        public int getEngineTime() {
            return engineTime;
        }

        public void setEngineTime(int engineTime) {
            this.engineTime = engineTime;
        }

    }
}
