/*
 * Holds paged driving statistics in a BaseResponse: paging counters stored as strings and a list
 * of ResultBean entries, each holding one vehicle's totals, scores and ranks as BigDecimal values.
 * The outer class has setters for every field, but ResultBean has only getters. Its values
 * therefore stay at their zero defaults unless something fills its private fields outside ordinary
 * method calls, such as reflection. Callers read the list, then query each entry's metrics.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * 获取总驾驶信息
 */

public class TotalDriveInfoResponse extends BaseResponse {

    /**
     * Kept as a String, but getExtMessage declares Object as its return type, so a caller wanting
     * String methods must cast or call toString, and a null field returns null either way.
     */
    private String extMessage;
    /**
     * Paging values are strings, so callers must parse them, for example
     * Integer.parseInt(getPageIndex()); a null or non-numeric value makes that parse throw
     * NumberFormatException.
     */
    private String pageIndex;
    private String pageCount;
    private String pageSize;
    /**
     * totalCount, like pageCount and pageSize, is not tied by anything here to the size of result.
     */
    private String totalCount;
    /**
     * Null until setResult runs; getResult returns this same list rather than a copy.
     */
    private List<ResultBean> result;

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

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class with an implicit no-argument constructor, so it can be created without a
     * TotalDriveInfoResponse. It has no setters, and no method here changes any field after
     * construction.
     */
    public static class ResultBean {

        private String vin;
        /**
         * Each metric starts as new BigDecimal(0), so a getter returns zero rather than null when
         * nothing filled the field. BigDecimal.equals also compares scale: new
         * BigDecimal(0).equals(new BigDecimal("0.00")) is false while compareTo returns 0, so
         * comparisons against these defaults should use compareTo.
         */
        private BigDecimal fuelConsumerRank = new BigDecimal(0);
        private BigDecimal exceedSpeedRank = new BigDecimal(0);
        private BigDecimal exceedSpeedScore = new BigDecimal(0);
        private BigDecimal fatigueDriveScore = new BigDecimal(0);
        private BigDecimal speedRank = new BigDecimal(0);
        private BigDecimal sharpTurnNum = new BigDecimal(0);
        private BigDecimal safetyBelt = new BigDecimal(0);
        private BigDecimal faultDriveScore = new BigDecimal(0);
        private BigDecimal score = new BigDecimal(0);
        private BigDecimal rapidDecelerationRank = new BigDecimal(0);
        private BigDecimal fuelConsumerRate = new BigDecimal(0);
        private BigDecimal rapidAccelerateRank = new BigDecimal(0);
        private BigDecimal rapidAccelerateScore = new BigDecimal(0);
        private BigDecimal safetyBeltScore = new BigDecimal(0);
        /**
         * vehSeries, like vin, has no initializer and stays null until filled, unlike the
         * BigDecimal metrics around it.
         */
        private String vehSeries;
        private BigDecimal travelTime = new BigDecimal(0);
        private BigDecimal fatigueDrive = new BigDecimal(0);
        private BigDecimal fatigueDriveRank = new BigDecimal(0);
        private BigDecimal fuelConsumerStats = new BigDecimal(0);
        private BigDecimal faultDrive = new BigDecimal(0);
        private BigDecimal safetyBeltRank = new BigDecimal(0);
        private BigDecimal travelNum = new BigDecimal(0);
        private BigDecimal travelOdograph = new BigDecimal(0);
        private BigDecimal avgSpeed = new BigDecimal(0);
        private BigDecimal rapidAccelerateNum = new BigDecimal(0);
        private BigDecimal exceedSpeedNum = new BigDecimal(0);
        private BigDecimal avgFuelConsumer = new BigDecimal(0);
        private BigDecimal speedScore = new BigDecimal(0);
        private BigDecimal rapidDecelerationScore = new BigDecimal(0);
        private BigDecimal fuelConsumerScore = new BigDecimal(0);
        private BigDecimal sharpTurnScore = new BigDecimal(0);
        private BigDecimal scoreRank = new BigDecimal(0);
        private BigDecimal faultDriveRank = new BigDecimal(0);
        private BigDecimal rapidDecelerationNum = new BigDecimal(0);
        private BigDecimal sharpTurnRank = new BigDecimal(0);
        /**
         * Primitive long, so an unfilled value reads as 0 instead of null; it is the only
         * non-BigDecimal numeric field in the bean.
         */
        private long generateTime;
        /**
         * daytime and nightime start at zero like the other metrics; the class does not check that
         * they add up to travelTime or any other total.
         */
        private BigDecimal daytime = new BigDecimal(0);
        private BigDecimal nightime = new BigDecimal(0);

        /**
         * BigDecimal is immutable, so returning the field itself lets callers share the value
         * without being able to change the bean through it.
         */
        public BigDecimal getFuelConsumerRank() {
            return fuelConsumerRank;
        }

        public BigDecimal getExceedSpeedRank() {
            return exceedSpeedRank;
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

        public BigDecimal getRapidDecelerationRank() {
            return rapidDecelerationRank;
        }

        public BigDecimal getFuelConsumerRate() {
            return fuelConsumerRate;
        }

        public BigDecimal getRapidAccelerateRank() {
            return rapidAccelerateRank;
        }

        public String getVin() {
            return vin;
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

        public BigDecimal getTravelTime() {
            return travelTime;
        }

        public BigDecimal getFatigueDrive() {
            return fatigueDrive;
        }

        public BigDecimal getFatigueDriveRank() {
            return fatigueDriveRank;
        }

        public BigDecimal getFuelConsumerStats() {
            return fuelConsumerStats;
        }

        public BigDecimal getFaultDrive() {
            return faultDrive;
        }

        public BigDecimal getSafetyBeltRank() {
            return safetyBeltRank;
        }

        public BigDecimal getTravelNum() {
            return travelNum;
        }

        public BigDecimal getTravelOdograph() {
            return travelOdograph;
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

        public BigDecimal getAvgFuelConsumer() {
            return avgFuelConsumer;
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

        public BigDecimal getFaultDriveRank() {
            return faultDriveRank;
        }

        public BigDecimal getRapidDecelerationNum() {
            return rapidDecelerationNum;
        }

        public BigDecimal getSharpTurnRank() {
            return sharpTurnRank;
        }

        public BigDecimal getDaytime() {
            return daytime;
        }

        public BigDecimal getNightime() {
            return nightime;
        }
    }
}
