/*
 * Carries a vehicle status reply: the VIN plus oil, battery and repair values, all stored as
 * unparsed Strings that stay null until set.
 */
package com.fenvatro.car.faw_jl.model.response;

public class QueryStatusResponse extends BaseResponse {

    private String vin;
    private String oil;
    private String battery;
    private String repair;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getRepair() {
        return repair;
    }

    public void setRepair(String repair) {
        this.repair = repair;
    }
}
