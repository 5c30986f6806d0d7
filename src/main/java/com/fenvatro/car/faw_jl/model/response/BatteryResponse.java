/*
 * Holds one nested battery bean, and getBatteryEnergy returns null until that field is filled, so
 * callers should check it before reading the bean's values.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description:电池相关
 */

public class BatteryResponse extends BaseResponse {

    private BatteryEnergyBean batteryEnergy;

    public BatteryEnergyBean getBatteryEnergy() {
        return batteryEnergy;
    }

    public void setBatteryEnergy(BatteryEnergyBean batteryEnergy) {
        this.batteryEnergy = batteryEnergy;
    }

    public static class BatteryEnergyBean implements Serializable {

        /**
         * Both SOC values start at zero, so a bean whose values were never set returns 0 rather
         * than null.
         */
        private BigDecimal alarmSoc=new BigDecimal(0);
        private BigDecimal socDisp=new BigDecimal(0);
        private int alarmColor;
        /**
         * plan has a getter but no setter, and alarmColor is a primitive that reads as 0 when
         * unset.
         */
        private String plan;


        public void setSocDisp(BigDecimal socDisp) {
            this.socDisp = socDisp;
        }

        public void setAlarmSoc(BigDecimal alarmSoc) {
            this.alarmSoc = alarmSoc;
        }

        public BigDecimal getAlarmSoc() {
            return alarmSoc;
        }

        public String getPlan() {
            return plan;
        }

        public BigDecimal getSocDisp() {
            return socDisp;
        }

        public int getAlarmColor() {
            return alarmColor;
        }

        public void setAlarmColor(int alarmColor) {
            this.alarmColor = alarmColor;
        }

    }
}
