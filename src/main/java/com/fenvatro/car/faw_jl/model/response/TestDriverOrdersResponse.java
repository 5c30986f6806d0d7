/*
 * Carries a list of test-drive order records inside a BaseResponse envelope. Each record holds
 * location, dealer, booking, route, time-slice and feedback values as strings or boxed numbers, so
 * any of them can be null. Each TestDriverOrder is an inner class bound to a response instance.
 * Its nested list of LgnFlaVosBean entries uses a static class with a two-argument constructor.
 * Every accessor reads or writes its field directly with no checks, conversion or copying, so
 * callers share the same list and record objects the response holds.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Because TestDriverOrder is a non-static inner class, Java serialization of any order also writes
 * the enclosing response through its hidden outer reference. No serialVersionUID is declared, so
 * the runtime derives one from the class shape, and adding or removing fields changes it.
 */
public class TestDriverOrdersResponse extends BaseResponse implements Serializable {

    /**
     * Null until setData is called; the getter hands back this same list, so adding to or clearing
     * the returned list changes the response itself.
     */
    private List<TestDriverOrder> data;


    public List<TestDriverOrder> getData() {
        return data;
    }

    public void setData(List<TestDriverOrder> data) {
        this.data = data;
    }

    /**
     * Non-static, so every instance carries a reference to a TestDriverOrdersResponse, and code
     * outside the outer class must create one as response.new TestDriverOrder(). Tools that build
     * objects through a no-argument constructor cannot make it without that outer instance.
     */
    public class TestDriverOrder implements Serializable {

        private String id;
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String dealerCode;
        private String dealerName;
        private String subscribePersonName;
        private String subscribePersonMobile;
        private String vehicleBrand;
        private String vehicleSeries;

        /**
         * Times and dates here are boxed Long values, so an unset value is null rather than 0.
         * Unboxing one into a long, as in long t = getAppointmentDate(), throws
         * NullPointerException when it was never set. The code here fixes no unit for these
         * numbers.
         */
        private Long appointmentDate;
        private Long appointmentStartTime;
        private Long appointmentEndTime;
        private String routeId;
        private String routeName;
        private String routeContent;
        /**
         * Double rather than double, so a missing mileage stays null; arithmetic on
         * getRouteMileage() needs a null check first.
         */
        private Double routeMileage;
        private String routeStatus;
        /**
         * sliceStart and sliceEnd are boxed like the appointment times, and nothing here checks
         * that start precedes end or that they lie inside the appointment window.
         */
        private Long sliceStart;
        private Long sliceEnd;
        private String sliceStatus;
        private String feedback;
        private Long appointmentTime;
        private Long feedbackTime;
        private String adviserName;
        private String adviserMobile;
        /**
         * Held as text, not a boolean; nothing in this class limits which strings it may contain,
         * so callers compare values themselves.
         */
        private String isExecute;
        private String vin;
        private String vehicleNumber;
        private String sliceId;
        /**
         * Null until set; the getter returns this list itself, so callers sharing it see each
         * other's changes.
         */
        private List<LgnFlaVosBean> lgnFlaVos;




        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getSubscribePersonName() {
            return subscribePersonName;
        }

        public void setSubscribePersonName(String subscribePersonName) {
            this.subscribePersonName = subscribePersonName;
        }

        public String getSubscribePersonMobile() {
            return subscribePersonMobile;
        }

        public void setSubscribePersonMobile(String subscribePersonMobile) {
            this.subscribePersonMobile = subscribePersonMobile;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public String getVehicleSeries() {
            return vehicleSeries;
        }

        public void setVehicleSeries(String vehicleSeries) {
            this.vehicleSeries = vehicleSeries;
        }


        public Long getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public void setAppointmentStartTime(Long appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public Long getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public void setAppointmentEndTime(Long appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public Long getAppointmentDate() {
            return appointmentDate;
        }

        public void setAppointmentDate(Long appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public Long getSliceStart() {
            return sliceStart;
        }

        public void setSliceStart(Long sliceStart) {
            this.sliceStart = sliceStart;
        }

        public Long getSliceEnd() {
            return sliceEnd;
        }

        public void setSliceEnd(Long sliceEnd) {
            this.sliceEnd = sliceEnd;
        }

        public String getSliceStatus() {
            return sliceStatus;
        }

        public void setSliceStatus(String sliceStatus) {
            this.sliceStatus = sliceStatus;
        }

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getRouteContent() {
            return routeContent;
        }

        public Double getRouteMileage() {
            return routeMileage;
        }

        public void setRouteMileage(Double routeMileage) {
            this.routeMileage = routeMileage;
        }

        public void setRouteContent(String routeContent) {
            this.routeContent = routeContent;
        }

        public String getRouteStatus() {
            return routeStatus;
        }

        public void setRouteStatus(String routeStatus) {
            this.routeStatus = routeStatus;
        }

        public Long getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(Long appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getAdviserName() {
            return adviserName;
        }

        public void setAdviserName(String adviserName) {
            this.adviserName = adviserName;
        }

        public String getAdviserMobile() {
            return adviserMobile;
        }

        public void setAdviserMobile(String adviserMobile) {
            this.adviserMobile = adviserMobile;
        }

        public String getIsExecute() {
            return isExecute;
        }

        public void setIsExecute(String isExecute) {
            this.isExecute = isExecute;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }



        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public Long getFeedbackTime() {
            return feedbackTime;
        }

        public void setFeedbackTime(Long feedbackTime) {
            this.feedbackTime = feedbackTime;
        }

        public String getSliceId() {
            return sliceId;
        }

        public void setSliceId(String sliceId) {
            this.sliceId = sliceId;
        }

        public List<LgnFlaVosBean> getLgnFlaVos() {
            return lgnFlaVos;
        }

        public void setLgnFlaVos(List<LgnFlaVosBean> lgnFlaVos) {
            this.lgnFlaVos = lgnFlaVos;
        }

        /**
         * Declared after the accessors but an ordinary instance field like the others; where it
         * sits in the class has no effect on how the class behaves.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Static, so unlike TestDriverOrder it needs no enclosing instance. The only constructor takes
     * both times, so there is no no-argument constructor, and a new entry always starts with id
     * and isChosen null.
     */
    public static class LgnFlaVosBean implements Serializable {
        /**
         * For example, new LgnFlaVosBean(100L, 200L) gives getLgnitionTime() 100 and
         * getFlameoutTime() 200. Nothing checks that the first is smaller than the second, and the
         * primitive fields can hold 0 but never null.
         */
        public LgnFlaVosBean(long lgnitionTime, long flameoutTime) {
            this.lgnitionTime = lgnitionTime;
            this.flameoutTime = flameoutTime;
        }

        private String id;
        private long lgnitionTime;
        private long flameoutTime;
        /**
         * Text flag like isExecute, with no fixed set of values enforced here.
         */
        private String isChosen;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getLgnitionTime() {
            return lgnitionTime;
        }

        public void setLgnitionTime(long lgnitionTime) {
            this.lgnitionTime = lgnitionTime;
        }

        public long getFlameoutTime() {
            return flameoutTime;
        }

        public void setFlameoutTime(long flameoutTime) {
            this.flameoutTime = flameoutTime;
        }

        public String getIsChosen() {
            return isChosen;
        }

        public void setIsChosen(String isChosen) {
            this.isChosen = isChosen;
        }
    }
}
