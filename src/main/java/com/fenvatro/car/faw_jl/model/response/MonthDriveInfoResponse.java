/*
 * Holds the parsed reply for a monthly drive summary: paging values plus a list of ResultBean
 * records, each with per-month counts, scores and ranks for driving events and fuel use. Most
 * record fields have getters only, so once built a record is read-only through its API apart from
 * the few fields with setters. Metric fields start at BigDecimal zero, so an unset record reports
 * zeros rather than nulls.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.math.BigDecimal;
import java.util.List;

public class MonthDriveInfoResponse extends BaseResponse {

    /**
     * The paging values are Strings, and here the getters return String rather than Object, with
     * no parsing or range checks.
     */
    private String extMessage;
    private String pageIndex;
    private String pageCount;
    private String pageSize;
    private String totalCount;
    /**
     * Stays null until setResult is called, and getResult hands back this same list object.
     */
    private List<ResultBean> result;

    public String getExtMessage() {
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
     * Static nested class, so records can be created without a MonthDriveInfoResponse instance.
     */
    public static class ResultBean {
        private String vin;
        private String vehSeries;
        private long generateTime;
        /**
         * Every BigDecimal field starts at zero with scale 0, so a getter returns 0 instead of
         * null unless something assigns the field.
         */
        private BigDecimal fuelConsumerRank = new BigDecimal(0);
        private BigDecimal exceedSpeedScore= new BigDecimal(0);
        private BigDecimal fatigueDriveScore= new BigDecimal(0);
        private BigDecimal speedRank= new BigDecimal(0);
        private BigDecimal sharpTurnNum= new BigDecimal(0);
        private BigDecimal safetyBelt= new BigDecimal(0);
        private BigDecimal faultDriveScore= new BigDecimal(0);
        private BigDecimal score= new BigDecimal(0);
        private BigDecimal rapidDecelerationRank= new BigDecimal(0);
        private BigDecimal fuelConsumerRate= new BigDecimal(0);
        private BigDecimal rapidAccelerateScore= new BigDecimal(0);
        private BigDecimal safetyBeltScore= new BigDecimal(0);
        private long startTime;
        private long endTime;
        /**
         * Here travelTime is a BigDecimal starting at zero, while the last-drive record keeps it
         * as a long.
         */
        private BigDecimal travelTime= new BigDecimal(0);
        private BigDecimal fatigueDrive= new BigDecimal(0);
        private BigDecimal fatigueDriveRank= new BigDecimal(0);
        private BigDecimal fuelConsumerStats= new BigDecimal(0);
        private BigDecimal faultDrive= new BigDecimal(0);
        /**
         * exceedSpeedRank and rapidAccelerateRank are ints defaulting to 0, while the other ranks
         * are BigDecimal, so callers compare the two kinds differently.
         */
        private int exceedSpeedRank;
        private BigDecimal safetyBeltRank= new BigDecimal(0);
        private BigDecimal travelNum= new BigDecimal(0);
        private BigDecimal travelOdograph= new BigDecimal(0);
        private BigDecimal avgSpeed= new BigDecimal(0);
        private BigDecimal rapidAccelerateNum= new BigDecimal(0);
        private BigDecimal exceedSpeedNum= new BigDecimal(0);
        private BigDecimal avgFuelConsumer= new BigDecimal(0);
        private BigDecimal speedScore= new BigDecimal(0);
        private BigDecimal rapidDecelerationScore= new BigDecimal(0);
        private BigDecimal fuelConsumerScore= new BigDecimal(0);
        private BigDecimal sharpTurnScore= new BigDecimal(0);
        private BigDecimal scoreRank= new BigDecimal(0);
        private int rapidAccelerateRank;
        private BigDecimal faultDriveRank= new BigDecimal(0);
        private BigDecimal rapidDecelerationNum= new BigDecimal(0);
        private BigDecimal sharpTurnRank= new BigDecimal(0);

        /**
         * This getter and those that follow up to getSharpTurnRank have no matching setter, so the
         * fields keep their zero default unless they are assigned by direct field access.
         */
        public BigDecimal  getSharpTurnNum() {
            return sharpTurnNum;
        }

        public BigDecimal  getSafetyBelt() {
            return safetyBelt;
        }

        public BigDecimal  getFaultDriveScore() {
            return faultDriveScore;
        }

        public BigDecimal  getScore() {
            return score;
        }

        public BigDecimal  getRapidDecelerationRank() {
            return rapidDecelerationRank;
        }

        public BigDecimal  getFuelConsumerRate() {
            return fuelConsumerRate;
        }
        /**
         * An int with no setter, so it reads 0 unless the field is written directly.
         */
        public int getRapidAccelerateRank(){
            return rapidAccelerateRank;
        }
        public String getVin() {
            return vin;
        }

        public BigDecimal  getRapidAccelerateScore() {
            return rapidAccelerateScore;
        }

        public BigDecimal  getSafetyBeltScore() {
            return safetyBeltScore;
        }

        public String getVehSeries() {
            return vehSeries;
        }

        public BigDecimal  getTravelTime() {
            return travelTime;
        }

        public BigDecimal  getFatigueDrive() {
            return fatigueDrive;
        }

        public BigDecimal  getFatigueDriveRank() {
            return fatigueDriveRank;
        }

        public BigDecimal  getFuelConsumerStats() {
            return fuelConsumerStats;
        }

        public BigDecimal  getFaultDrive() {
            return faultDrive;
        }

        public BigDecimal  getSafetyBeltRank() {
            return safetyBeltRank;
        }

        public BigDecimal  getTravelNum() {
            return travelNum;
        }

        public BigDecimal  getTravelOdograph() {
            return travelOdograph;
        }

        public BigDecimal  getAvgSpeed() {
            return avgSpeed;
        }

        public BigDecimal  getRapidAccelerateNum() {
            return rapidAccelerateNum;
        }

        public BigDecimal  getExceedSpeedNum() {
            return exceedSpeedNum;
        }

        public BigDecimal  getAvgFuelConsumer() {
            return avgFuelConsumer;
        }

        public BigDecimal  getSpeedScore() {
            return speedScore;
        }

        public BigDecimal  getRapidDecelerationScore() {
            return rapidDecelerationScore;
        }

        public BigDecimal  getFuelConsumerScore() {
            return fuelConsumerScore;
        }

        public BigDecimal  getSharpTurnScore() {
            return sharpTurnScore;
        }

        public BigDecimal  getScoreRank() {
            return scoreRank;
        }

        public BigDecimal  getFaultDriveRank() {
            return faultDriveRank;
        }

        public BigDecimal  getRapidDecelerationNum() {
            return rapidDecelerationNum;
        }

        public BigDecimal  getSharpTurnRank() {
            return sharpTurnRank;
        }

        /**
         * startTime and endTime are among the few fields with setters, and nothing checks that
         * startTime is no later than endTime.
         */
        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public BigDecimal  getFuelConsumerRank() {
            return fuelConsumerRank;
        }

        /**
         * One of only two ranks held as an int, and the only rank with a setter.
         */
        public int getExceedSpeedRank() {
            return exceedSpeedRank;
        }

        public void setExceedSpeedRank(int exceedSpeedRank) {
            this.exceedSpeedRank = exceedSpeedRank;
        }

        public BigDecimal  getExceedSpeedScore() {
            return exceedSpeedScore;
        }

        /**
         * Accepts null, which replaces the zero default, so getExceedSpeedScore can return null
         * afterwards.
         */
        public void setExceedSpeedScore(BigDecimal exceedSpeedScore) {
            this.exceedSpeedScore = exceedSpeedScore;
        }

        public BigDecimal  getFatigueDriveScore() {
            return fatigueDriveScore;
        }

        public void setFatigueDriveScore(BigDecimal fatigueDriveScore) {
            this.fatigueDriveScore = fatigueDriveScore;
        }

        /**
         * Has no setter, so it returns the zero default unless the field is assigned directly.
         */
        public BigDecimal  getSpeedRank() {
            return speedRank;
        }

        /**
         * A long defaulting to 0, with a setter, and not converted to any other time unit here.
         */
        public long getGenerateTime() {
            return generateTime;
        }

        public void setGenerateTime(long generateTime) {
            this.generateTime = generateTime;
        }
    }
}
