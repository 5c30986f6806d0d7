/*
 * Holds the parsed reply for a most recent drive query: paging values and a list of ResultBean
 * records, each carrying one trip's times, distances, fuel figures, driving-event counts,
 * coordinates and score. The outer class only stores and returns what it is given and does no
 * paging arithmetic. ResultBean keeps its decimal metrics as BigDecimal starting at zero and its
 * times, distances and coordinates as primitives starting at 0, so a record nobody has filled in
 * reads as zeros rather than nulls.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.math.BigDecimal;
import java.util.List;

public class LastDriveInfoResponse extends BaseResponse {

    /**
     * The paging values are kept as Strings exactly as received, and nothing here parses them or
     * checks that pageIndex stays within pageCount.
     */
    private String extMessage;
    private String pageIndex;
    private String pageCount;
    private String pageSize;
    private String totalCount;

    /**
     * Stays null until setResult is called, so callers must handle a null list as well as an empty
     * one.
     */
    private List<ResultBean> result;

    /**
     * The declared return type is Object even though the field is a String, so a caller needs a
     * cast or toString() to use the text; the other paging getters below work the same way.
     */
    public Object getExtMessage() {
        return extMessage;
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }

    public Object getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Object getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public Object getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so a record can be created on its own without an enclosing
     * LastDriveInfoResponse.
     */
    public static class ResultBean {
        /**
         * The leading underscore keeps the name apart from the Java keyword class; it is read and
         * written only through get_class and set_class.
         */
        private String _class;
        private String vin;
        private String vehSeries;
        /**
         * The long time fields (generateTime, startTime, endTime, travelTime) default to 0, and
         * this class converts none of them into another unit.
         */
        private long generateTime;
        /**
         * Each BigDecimal field starts as zero with scale 0, so its getter returns 0 rather than
         * null until a setter replaces it.
         */
        private BigDecimal avgFuelConsumer = new BigDecimal(0);
        private BigDecimal fuelConsumerRate = new BigDecimal(0);
        /**
         * The double fields default to 0.0, so a missing value cannot be told apart from a real
         * zero.
         */
        private double totalFuelConsumer;
        private String startStatus;
        private String endStatus;
        private double totalOdograph;
        private double tripOdograph;
        private BigDecimal rapidAccelerateNum = new BigDecimal(0);
        private BigDecimal rapidAccelerateTime = new BigDecimal(0);
        private BigDecimal rapidDecelerationNum = new BigDecimal(0);
        private BigDecimal rapidDecelerationTime = new BigDecimal(0);
        private BigDecimal sharpTurnNum = new BigDecimal(0);
        private BigDecimal sharpTurnTime = new BigDecimal(0);
        private BigDecimal avgSpeed = new BigDecimal(0);
        private long startTime;
        private long endTime;
        private long travelTime;
        private BigDecimal exceedSpeedNum = new BigDecimal(0);
        private BigDecimal exceedSpeedTime = new BigDecimal(0);
        private BigDecimal score = new BigDecimal(0);
        /**
         * The coordinates are separate doubles with no range check, so an unset trip reports the
         * point 0.0, 0.0 for both its start and its end.
         */
        private double startlongitude;
        private double startlatitude;
        private double endlongitude;
        private double endlatitude;
        private double highestSpeed;
        /**
         * Read and written only through getNoSafetyBelt and setNoSafetyBelt, whose names differ
         * from the field's own name.
         */
        private BigDecimal safetyBelt = new BigDecimal(0);
        private BigDecimal safetyBeltTime = new BigDecimal(0);
        private BigDecimal fatigueDrive = new BigDecimal(0);
        private BigDecimal fatigueDriveTime = new BigDecimal(0);
        private BigDecimal faultDrive = new BigDecimal(0);
        private BigDecimal faultDriveTime = new BigDecimal(0);
        private double fuelConsumerStats;
        /**
         * Has a getter but no setter, so it stays zero unless it is assigned without going through
         * a setter.
         */
        private BigDecimal travelOdograph = new BigDecimal(0);

        private BigDecimal scoreRank = new BigDecimal(0);


        /**
         * Returns the BigDecimal zero default unless the field was assigned directly.
         */
        public BigDecimal getTravelOdograph() {
            return travelOdograph;
        }

        public String get_class() {
            return _class;
        }

        public void set_class(String _class) {
            this._class = _class;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getVehSeries() {
            return vehSeries;
        }

        public void setVehSeries(String vehSeries) {
            this.vehSeries = vehSeries;
        }

        public long getGenerateTime() {
            return generateTime;
        }

        public void setGenerateTime(long generateTime) {
            this.generateTime = generateTime;
        }

        public BigDecimal getAvgFuelConsumer() {
            return avgFuelConsumer;
        }

        public void setAvgFuelConsumer(BigDecimal avgFuelConsumer) {
            this.avgFuelConsumer = avgFuelConsumer;
        }

        public BigDecimal getFuelConsumerRate() {
            return fuelConsumerRate;
        }

        public void setFuelConsumerRate(BigDecimal fuelConsumerRate) {
            this.fuelConsumerRate = fuelConsumerRate;
        }

        public double getTotalFuelConsumer() {
            return totalFuelConsumer;
        }

        public void setTotalFuelConsumer(double totalFuelConsumer) {
            this.totalFuelConsumer = totalFuelConsumer;
        }

        public String getStartStatus() {
            return startStatus;
        }

        public void setStartStatus(String startStatus) {
            this.startStatus = startStatus;
        }

        public String getEndStatus() {
            return endStatus;
        }

        public void setEndStatus(String endStatus) {
            this.endStatus = endStatus;
        }

        /**
         * The total and trip odometer values are stored on their own, and nothing checks that
         * tripOdograph is no larger than totalOdograph.
         */
        public double getTotalOdograph() {
            return totalOdograph;
        }

        public void setTotalOdograph(double totalOdograph) {
            this.totalOdograph = totalOdograph;
        }

        public double getTripOdograph() {
            return tripOdograph;
        }

        public void setTripOdograph(double tripOdograph) {
            this.tripOdograph = tripOdograph;
        }

        public BigDecimal getRapidAccelerateNum() {
            return rapidAccelerateNum;
        }

        /**
         * Setters accept null, and a null replaces the zero default, so the matching getter can
         * return null afterwards.
         */
        public void setRapidAccelerateNum(BigDecimal rapidAccelerateNum) {
            this.rapidAccelerateNum = rapidAccelerateNum;
        }

        public BigDecimal getRapidAccelerateTime() {
            return rapidAccelerateTime;
        }

        public void setRapidAccelerateTime(BigDecimal rapidAccelerateTime) {
            this.rapidAccelerateTime = rapidAccelerateTime;
        }

        public BigDecimal getRapidDecelerationNum() {
            return rapidDecelerationNum;
        }

        public void setRapidDecelerationNum(BigDecimal rapidDecelerationNum) {
            this.rapidDecelerationNum = rapidDecelerationNum;
        }

        public BigDecimal getRapidDecelerationTime() {
            return rapidDecelerationTime;
        }

        public void setRapidDecelerationTime(BigDecimal rapidDecelerationTime) {
            this.rapidDecelerationTime = rapidDecelerationTime;
        }

        public BigDecimal getSharpTurnNum() {
            return sharpTurnNum;
        }

        public void setSharpTurnNum(BigDecimal sharpTurnNum) {
            this.sharpTurnNum = sharpTurnNum;
        }

        public BigDecimal getSharpTurnTime() {
            return sharpTurnTime;
        }

        public void setSharpTurnTime(BigDecimal sharpTurnTime) {
            this.sharpTurnTime = sharpTurnTime;
        }

        public BigDecimal getAvgSpeed() {
            return avgSpeed;
        }

        public void setAvgSpeed(BigDecimal avgSpeed) {
            this.avgSpeed = avgSpeed;
        }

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

        /**
         * travelTime is stored as given and not derived: with startTime 1000 and endTime 4000 it
         * still holds whatever value was set, not 3000.
         */
        public long getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(long travelTime) {
            this.travelTime = travelTime;
        }

        public BigDecimal getExceedSpeedNum() {
            return exceedSpeedNum;
        }

        public void setExceedSpeedNum(BigDecimal exceedSpeedNum) {
            this.exceedSpeedNum = exceedSpeedNum;
        }

        public BigDecimal getExceedSpeedTime() {
            return exceedSpeedTime;
        }

        public void setExceedSpeedTime(BigDecimal exceedSpeedTime) {
            this.exceedSpeedTime = exceedSpeedTime;
        }

        public BigDecimal getScore() {
            return score;
        }

        public void setScore(BigDecimal score) {
            this.score = score;
        }

        public double getStartlongitude() {
            return startlongitude;
        }

        public void setStartlongitude(double startlongitude) {
            this.startlongitude = startlongitude;
        }

        public double getStartlatitude() {
            return startlatitude;
        }

        public void setStartlatitude(double startlatitude) {
            this.startlatitude = startlatitude;
        }

        public double getEndlongitude() {
            return endlongitude;
        }

        public void setEndlongitude(double endlongitude) {
            this.endlongitude = endlongitude;
        }

        public double getEndlatitude() {
            return endlatitude;
        }

        public void setEndlatitude(double endlatitude) {
            this.endlatitude = endlatitude;
        }

        public double getHighestSpeed() {
            return highestSpeed;
        }

        public void setHighestSpeed(double highestSpeed) {
            this.highestSpeed = highestSpeed;
        }

        /**
         * Returns the safetyBelt field despite the No in the accessor name.
         */
        public BigDecimal getNoSafetyBelt() {
            return safetyBelt;
        }

        /**
         * Writes the safetyBelt field; a null argument replaces its zero default.
         */
        public void setNoSafetyBelt(BigDecimal safetyBelt) {
            this.safetyBelt = safetyBelt;
        }

        /**
         * Returns safetyBeltTime, which pairs with getNoSafetyBelt in the same way the other count
         * and time accessors pair up.
         */
        public BigDecimal getNoSafetyBeltTime() {
            return safetyBeltTime;
        }

        public void setNoSafetyBeltTime(BigDecimal safetyBeltTime) {
            this.safetyBeltTime = safetyBeltTime;
        }

        public BigDecimal getFatigueDrive() {
            return fatigueDrive;
        }

        public void setFatigueDrive(BigDecimal fatigueDrive) {
            this.fatigueDrive = fatigueDrive;
        }

        public BigDecimal getFatigueDriveTime() {
            return fatigueDriveTime;
        }

        public void setFatigueDriveTime(BigDecimal fatigueDriveTime) {
            this.fatigueDriveTime = fatigueDriveTime;
        }

        public BigDecimal getFaultDrive() {
            return faultDrive;
        }

        public void setFaultDrive(BigDecimal faultDrive) {
            this.faultDrive = faultDrive;
        }

        public BigDecimal getFaultDriveTime() {
            return faultDriveTime;
        }

        public void setFaultDriveTime(BigDecimal faultDriveTime) {
            this.faultDriveTime = faultDriveTime;
        }

        /**
         * Unlike the monthly record, this class keeps fuelConsumerStats as a double, so it reads
         * 0.0 when unset.
         */
        public double getFuelConsumerStats() {
            return fuelConsumerStats;
        }

        public void setFuelConsumerStats(double fuelConsumerStats) {
            this.fuelConsumerStats = fuelConsumerStats;
        }

        /**
         * The rank is a BigDecimal starting at zero, so an unranked record reads as rank 0.
         */
        public BigDecimal getScoreRank() {
            return scoreRank;
        }

        public void setScoreRank(BigDecimal scoreRank) {
            this.scoreRank = scoreRank;
        }
    }
}
