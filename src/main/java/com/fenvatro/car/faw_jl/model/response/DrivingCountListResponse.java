/*
 * Holds one page of driving statistics: paging counters, an extMessage string and a list of
 * ResultBean rows. Each row holds many BigDecimal figures whose names end in Score, Num, Time,
 * Rank and similar, plus a few string identifiers and statuses. Every row field has a getter, but
 * only id has a setter.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.math.BigDecimal;
import java.util.List;

//驾驶巡航分类统计信息
public class DrivingCountListResponse extends BaseResponse {

    /**
     * extMessage has no default here, unlike in CheckPinResponse where it starts at a fixed
     * constant, so it reads as null when absent.
     */
    private String extMessage;
    /**
     * The four paging counters are primitive ints that read as 0 when unset, and this class stores
     * them as given without checking them against each other or against the list size.
     */
    private int pageIndex;
    private int pageCount;
    private int pageSize;
    private int totalCount;
    /**
     * result starts as null, so getResult returns null until it is set. A missing list and an
     * empty list are different cases, and code that iterates over it should check for null first.
     */
    private List<ResultBean> result;

    public String getExtMessage() {
        return extMessage;
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * ResultBean does not implement Serializable, unlike BatteryEnergyBean or
     * GetSeatResponse.ResultBean, so it cannot be written with Java serialization. It has the
     * implicit no-argument constructor, so any instance created through it gets the zero defaults
     * below.
     */
    public static class ResultBean {

        /**
         * id, vin and vehSeries start as null.
         */
        private String id;
        private String vin;
        private String vehSeries;

        /**
         * Every BigDecimal field starts as new BigDecimal(0), so an unfilled value reads as zero
         * rather than null, and arithmetic on it does not throw unless a null is written in later.
         */
        private BigDecimal exceedSpeedScore  = new BigDecimal(0);
        private BigDecimal fatigueDriveScore = new BigDecimal(0);
        private BigDecimal exceedSpeed = new BigDecimal(0);
        private BigDecimal totalOdograph = new BigDecimal(0);
        private BigDecimal totalFuel = new BigDecimal(0);
        private BigDecimal safetyBeltTime = new BigDecimal(0);
        private BigDecimal generateTime = new BigDecimal(0);
        private BigDecimal avgFuel = new BigDecimal(0);
        private BigDecimal sharpTurnNum = new BigDecimal(0);
        private BigDecimal safetyBelt = new BigDecimal(0);
        private BigDecimal faultDriveScore = new BigDecimal(0);
        /**
         * A default value has scale 0, so equals treats it as different from a received 0.00: new
         * BigDecimal(0).equals(new BigDecimal("0.00")) is false while compareTo returns 0. Compare
         * these values with compareTo.
         */
        private BigDecimal score = new BigDecimal(0);
        private BigDecimal sharpTurnTime = new BigDecimal(0);
        /**
         * startTime and endTime are BigDecimal here. longValue drops any fraction, so 1.5 becomes
         * 1, and it keeps only the low 64 bits on overflow. longValueExact throws
         * ArithmeticException in both of those cases.
         */
        private BigDecimal startTime = new BigDecimal(0);
        private BigDecimal rapidAccelerateScore = new BigDecimal(0);
        private BigDecimal fatigueDriveTime = new BigDecimal(0);
        private BigDecimal faultDriveTime = new BigDecimal(0);
        private BigDecimal safetyBeltScore = new BigDecimal(0);
        /**
         * travelTime, avgSpeed, tripOdograph and avgFuelConsumer share names with the string
         * fields of DriveContentBean but are numeric here, so copying a row into that bean needs
         * an explicit conversion to text.
         */
        private BigDecimal travelTime = new BigDecimal(0);
        private BigDecimal fatigueDrive = new BigDecimal(0);
        private BigDecimal fuelConsumerStats = new BigDecimal(0);
        private BigDecimal faultDrive = new BigDecimal(0);
        private BigDecimal travelOdograph = new BigDecimal(0);
        private BigDecimal avgSpeed = new BigDecimal(0);
        private BigDecimal rapidAccelerateNum = new BigDecimal(0);
        private BigDecimal exceedSpeedNum = new BigDecimal(0);
        private BigDecimal speedScore = new BigDecimal(0);
        private BigDecimal rapidDecelerationScore = new BigDecimal(0);
        private BigDecimal fuelConsumerScore = new BigDecimal(0);
        private BigDecimal sharpTurnScore = new BigDecimal(0);
        private BigDecimal rapidAccelerateTime = new BigDecimal(0);
        private BigDecimal endTime = new BigDecimal(0);
        private BigDecimal rapidDecelerationTime = new BigDecimal(0);
        private BigDecimal rapidDecelerationNum = new BigDecimal(0);
        private BigDecimal exceedSpeedTime = new BigDecimal(0);
        /**
         * The Rank fields are BigDecimal like the scores, so intValue truncates any fractional
         * part, for example 3.7 gives 3.
         */
        private BigDecimal speedRank = new BigDecimal(0);
        private BigDecimal fuelConsumerRank = new BigDecimal(0);
        private BigDecimal travelNum = new BigDecimal(0);
        private BigDecimal scoreRank = new BigDecimal(0);
        private BigDecimal avgFuelConsumer = new BigDecimal(0);
        private BigDecimal tripOdograph = new BigDecimal(0);
        private BigDecimal fuelConsumerRate = new BigDecimal(0);
        /**
         * endStatus and startStatus are the only status fields and start as null, unlike the
         * numeric fields beside them.
         */
        private String endStatus;
        private String startStatus;

        /**
         * Each getter returns the stored BigDecimal itself, and because BigDecimal is immutable a
         * caller cannot change the row through it.
         */
        public BigDecimal getFuelConsumerRate() {
            return fuelConsumerRate;
        }

        public String getId() {
            return id;
        }

        /**
         * setId is the only setter in the row bean, so every other field keeps its default unless
         * it is written directly.
         */
        public void setId(String id) {
            this.id = id;
        }

        public BigDecimal getExceedSpeedScore() {
            return exceedSpeedScore;
        }

        public BigDecimal getFatigueDriveScore() {
            return fatigueDriveScore;
        }

        public BigDecimal getExceedSpeed() {
            return exceedSpeed;
        }

        public BigDecimal getTotalOdograph() {
            return totalOdograph;
        }

        public String getStartStatus() {
            return startStatus;
        }

        public BigDecimal getTotalFuel() {
            return totalFuel;
        }

        public BigDecimal getSafetyBeltTime() {
            return safetyBeltTime;
        }

        public BigDecimal getGenerateTime() {
            return generateTime;
        }

        public BigDecimal getAvgFuel() {
            return avgFuel;
        }

        public BigDecimal getSharpTurnNum() {
            return sharpTurnNum;
        }

        public BigDecimal getSafetyBelt() {
            return safetyBelt;
        }

        public String getEndStatus() {
            return endStatus;
        }

        public BigDecimal getFaultDriveScore() {
            return faultDriveScore;
        }

        public BigDecimal getScore() {
            return score;
        }

        public BigDecimal getSharpTurnTime() {
            return sharpTurnTime;
        }

        public String getVin() {
            return vin;
        }

        public BigDecimal getStartTime() {
            return startTime;
        }

        public BigDecimal getRapidAccelerateScore() {
            return rapidAccelerateScore;
        }

        public BigDecimal getFatigueDriveTime() {
            return fatigueDriveTime;
        }

        public BigDecimal getFaultDriveTime() {
            return faultDriveTime;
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

        public BigDecimal getFuelConsumerStats() {
            return fuelConsumerStats;
        }

        public BigDecimal getFaultDrive() {
            return faultDrive;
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

        public BigDecimal getRapidAccelerateTime() {
            return rapidAccelerateTime;
        }

        public BigDecimal getEndTime() {
            return endTime;
        }

        public BigDecimal getRapidDecelerationTime() {
            return rapidDecelerationTime;
        }

        public BigDecimal getRapidDecelerationNum() {
            return rapidDecelerationNum;
        }

        public BigDecimal getExceedSpeedTime() {
            return exceedSpeedTime;
        }

        public BigDecimal getSpeedRank() {
            return speedRank;
        }

        public BigDecimal getFuelConsumerRank() {
            return fuelConsumerRank;
        }

        public BigDecimal getTravelNum() {
            return travelNum;
        }

        public BigDecimal getScoreRank() {
            return scoreRank;
        }

        public BigDecimal getAvgFuelConsumer() {
            return avgFuelConsumer;
        }

        public BigDecimal getTripOdograph() {
            return tripOdograph;
        }


    }
}
