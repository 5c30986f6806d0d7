/*
 * Holds one yearly page of per-vehicle driving indicators: string paging values plus a list of
 * ResultBean rows keyed by vin and vehSeries. Values go in through setters or field initializers
 * and come out through getters, with no conversion or checking anywhere. Its ResultBean has the
 * same field set as the weekly response's row but is a separate nested type, so rows from the two
 * responses cannot be mixed in one typed list.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * @ function: 年指标信息
 */
public class YearDriveInfoResponse extends BaseResponse {

    private String extMessage;
    /**
     * Paging values are text, so totals or page arithmetic need parsing first, and a null or
     * non-numeric string fails only at that parse.
     */
    private String pageIndex;
    private String pageCount;
    private String pageSize;
    private String totalCount;
    /**
     * Stays null until setResult is called; no empty list is created by default.
     */
    private List<ResultBean> result;

    /**
     * Declared to return Object while the field is a String, so callers cast before using String
     * methods; getTotalCount in this class returns String.
     */
    public Object getExtMessage() {
        return extMessage;
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list are visible
     * through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One vehicle's yearly row; fields only store values, and score is not computed here from the
     * per-indicator scores.
     */
    public static class ResultBean {

        /**
         * new BigDecimal(0) has scale 0, so an untouched field compares equal to BigDecimal.ZERO
         * with compareTo but not with equals against a value such as 0.00.
         */
        private BigDecimal fuelConsumerRank = new BigDecimal(0);
        /**
         * Seven ranks are int defaulting to 0, whereas fuelConsumerRank, speedRank and scoreRank
         * are BigDecimal, so ranking code must handle both types.
         */
        private int exceedSpeedRank;
        private BigDecimal exceedSpeedScore = new BigDecimal(0);
        private BigDecimal fatigueDriveScore = new BigDecimal(0);
        private BigDecimal speedRank = new BigDecimal(0);
        /**
         * Remains 0 until setGenerateTime is called; the class does not fix the unit of the long.
         */
        private long generateTime;
        private BigDecimal sharpTurnNum = new BigDecimal(0);
        private BigDecimal safetyBelt = new BigDecimal(0);
        private BigDecimal faultDriveScore = new BigDecimal(0);
        private BigDecimal score = new BigDecimal(0);
        private int rapidDecelerationRank;
        private BigDecimal fuelConsumerRate = new BigDecimal(0);
        private int rapidAccelerateRank;
        private String vin;
        private BigDecimal rapidAccelerateScore = new BigDecimal(0);
        private BigDecimal safetyBeltScore = new BigDecimal(0);
        private String vehSeries;
        private BigDecimal travelTime = new BigDecimal(0);
        private BigDecimal fatigueDrive = new BigDecimal(0);
        private int fatigueDriveRank;
        private double fuelConsumerStats;
        private BigDecimal faultDrive = new BigDecimal(0);
        private int safetyBeltRank;
        private BigDecimal travelNum = new BigDecimal(0);
        private BigDecimal travelOdograph = new BigDecimal(0);
        private BigDecimal avgSpeed = new BigDecimal(0);
        private BigDecimal rapidAccelerateNum = new BigDecimal(0);
        private BigDecimal exceedSpeedNum = new BigDecimal(0);
        /**
         * avgFuelConsumer and fuelConsumerStats are double, so a value set as 0.1 is held as the
         * nearest binary double rather than exactly.
         */
        private double avgFuelConsumer;
        private BigDecimal speedScore = new BigDecimal(0);
        private BigDecimal rapidDecelerationScore = new BigDecimal(0);
        private BigDecimal fuelConsumerScore = new BigDecimal(0);
        private BigDecimal sharpTurnScore = new BigDecimal(0);
        private BigDecimal scoreRank = new BigDecimal(0);
        private int faultDriveRank;
        private BigDecimal rapidDecelerationNum = new BigDecimal(0);
        private int sharpTurnRank;

        /**
         * No setter exists for this field, so through this class's methods it always returns its
         * initial zero; the same is true of each BigDecimal getter here except getTravelOdograph.
         */
        public BigDecimal getFuelConsumerRank() {
            return fuelConsumerRank;
        }

        public int getExceedSpeedRank() {
            return exceedSpeedRank;
        }

        public void setExceedSpeedRank(int exceedSpeedRank) {
            this.exceedSpeedRank = exceedSpeedRank;
        }

        public BigDecimal getExceedSpeedScore() {
            return exceedSpeedScore;
        }


        public BigDecimal getFatigueDriveScore() {
            return fatigueDriveScore;
        }

        public BigDecimal getSpeedRank() {
            return speedRank;
        }

        public long getGenerateTime() {
            return generateTime;
        }

        public void setGenerateTime(long generateTime) {
            this.generateTime = generateTime;
        }

        public BigDecimal getSharpTurnNum() {
            return sharpTurnNum;
        }

        public BigDecimal getSafetyBelt() {
            return safetyBelt;
        }

        public BigDecimal getFaultDriveScore() {
            return faultDriveScore;
        }

        public BigDecimal getScore() {
            return score;
        }

        public int getRapidDecelerationRank() {
            return rapidDecelerationRank;
        }

        public void setRapidDecelerationRank(int rapidDecelerationRank) {
            this.rapidDecelerationRank = rapidDecelerationRank;
        }

        public BigDecimal getFuelConsumerRate() {
            return fuelConsumerRate;
        }

        public int getRapidAccelerateRank() {
            return rapidAccelerateRank;
        }

        public void setRapidAccelerateRank(int rapidAccelerateRank) {
            this.rapidAccelerateRank = rapidAccelerateRank;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public BigDecimal getRapidAccelerateScore() {
            return rapidAccelerateScore;
        }

        public BigDecimal getSafetyBeltScore() {
            return safetyBeltScore;
        }

        public String getVehSeries() {
            return vehSeries;
        }

        public void setVehSeries(String vehSeries) {
            this.vehSeries = vehSeries;
        }

        public BigDecimal getTravelTime() {
            return travelTime;
        }

        public BigDecimal getFatigueDrive() {
            return fatigueDrive;
        }

        public int getFatigueDriveRank() {
            return fatigueDriveRank;
        }

        public void setFatigueDriveRank(int fatigueDriveRank) {
            this.fatigueDriveRank = fatigueDriveRank;
        }

        public double getFuelConsumerStats() {
            return fuelConsumerStats;
        }

        public void setFuelConsumerStats(double fuelConsumerStats) {
            this.fuelConsumerStats = fuelConsumerStats;
        }

        public BigDecimal getFaultDrive() {
            return faultDrive;
        }

        public int getSafetyBeltRank() {
            return safetyBeltRank;
        }

        public void setSafetyBeltRank(int safetyBeltRank) {
            this.safetyBeltRank = safetyBeltRank;
        }

        public BigDecimal getTravelNum() {
            return travelNum;
        }

        public BigDecimal getTravelOdograph() {
            return travelOdograph;
        }

        /**
         * Accepts null as given, after which getTravelOdograph returns null rather than zero,
         * unlike the getter-only BigDecimal fields.
         */
        public void setTravelOdograph(BigDecimal travelOdograph) {
            this.travelOdograph = travelOdograph;
        }

        public BigDecimal getAvgSpeed() {
            return avgSpeed;
        }

        public BigDecimal getRapidAccelerateNum() {
            return rapidAccelerateNum;
        }

        public BigDecimal getExceedSpeedNum() {
            return exceedSpeedNum;
        }

        public double getAvgFuelConsumer() {
            return avgFuelConsumer;
        }

        public void setAvgFuelConsumer(double avgFuelConsumer) {
            this.avgFuelConsumer = avgFuelConsumer;
        }

        public BigDecimal getSpeedScore() {
            return speedScore;
        }

        public BigDecimal getRapidDecelerationScore() {
            return rapidDecelerationScore;
        }

        public BigDecimal getFuelConsumerScore() {
            return fuelConsumerScore;
        }

        public BigDecimal getSharpTurnScore() {
            return sharpTurnScore;
        }

        public BigDecimal getScoreRank() {
            return scoreRank;
        }

        public int getFaultDriveRank() {
            return faultDriveRank;
        }

        public void setFaultDriveRank(int faultDriveRank) {
            this.faultDriveRank = faultDriveRank;
        }

        /**
         * This class declares no setRapidDecelerationNum, so this getter always returns the
         * initial zero through the class's own methods, making travelOdograph the only BigDecimal
         * field here with a setter.
         */
        public BigDecimal getRapidDecelerationNum() {
            return rapidDecelerationNum;
        }

        public int getSharpTurnRank() {
            return sharpTurnRank;
        }

        public void setSharpTurnRank(int sharpTurnRank) {
            this.sharpTurnRank = sharpTurnRank;
        }
    }
}
