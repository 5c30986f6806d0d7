/*
 * Wraps a list of reservable time windows in a BaseResponse, each window holding an id, boxed
 * start and end values and a text flag for whether it can be booked; accessors read and write
 * fields directly.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

public class TestDriverTimesResponse extends BaseResponse {


    private List<ReservableTimesVo> data;

    public List<ReservableTimesVo> getData() {
        return data;
    }

    public void setData(List<ReservableTimesVo> data) {
        this.data = data;
    }

    /**
     * Non-static and not Serializable, unlike the order records: each instance carries its
     * enclosing response and must be created as response.new ReservableTimesVo().
     */
    public class ReservableTimesVo {

        private String id;
        private Long reservableTimeStart;
        private Long reservableTimeEnd;
        /**
         * A string, not a boolean, so callers compare its text themselves.
         */
        private String isReservable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Long getReservableTimeStart() {
            return reservableTimeStart;
        }

        public void setReservableTimeStart(Long reservableTimeStart) {
            this.reservableTimeStart = reservableTimeStart;
        }

        public Long getReservableTimeEnd() {
            return reservableTimeEnd;
        }

        public void setReservableTimeEnd(Long reservableTimeEnd) {
            this.reservableTimeEnd = reservableTimeEnd;
        }

        public String getIsReservable() {
            return isReservable;
        }

        public void setIsReservable(String isReservable) {
            this.isReservable = isReservable;
        }
    }
}
