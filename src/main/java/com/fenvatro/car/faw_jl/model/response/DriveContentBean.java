/*
 * Holds one trip's start and end times and four text values, all set together by the single
 * constructor.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;

public class DriveContentBean implements Serializable {
    /**
     * The two times are longs here, unlike the BigDecimal start and end times in
     * DrivingCountListResponse.
     */
    private long startTime;//行程开始时间
    private long endTime;//行程结束时间
    private String tripOdograph = "——";//行程里程
    private String travelTime = "——";//行程时间
    private String avgSpeed = "——";//平均速度
    private String avgFuelConsumer = "——";//平均油耗
    /**
     * Each argument is stored as passed, so a null string argument stays null.
     */
    public DriveContentBean(long startTime, long endTime, String tripOdograph, String travelTime, String avgSpeed, String avgFuelConsumer){
        this.startTime = startTime;
        this.endTime = endTime;
        this.tripOdograph = tripOdograph;
        this.travelTime = travelTime;
        this.avgSpeed = avgSpeed;
        this.avgFuelConsumer = avgFuelConsumer;

    }

    /**
     * There are no setters, so every value is fixed once the constructor returns.
     */
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTripOdograph() {
        return tripOdograph;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getAvgFuelConsumer() {
        return avgFuelConsumer;
    }

}
