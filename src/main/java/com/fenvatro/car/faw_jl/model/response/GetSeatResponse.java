/*
 * Wraps one seat result bean that holds a code, a URL and a name as strings.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;

public class GetSeatResponse extends BaseResponse {

    /**
     * result has no initializer, so getResult returns null until it is set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * All three strings start as null and change only through their setters or through direct
     * field writes.
     */
    public static class ResultBean implements Serializable{

        private String seatCode;
        private String seatUrl;
        private String seatName;

        public String getSeatCode() {
            return seatCode;
        }

        public void setSeatCode(String seatCode) {
            this.seatCode = seatCode;
        }

        public String getSeatUrl() {
            return seatUrl;
        }

        public void setSeatUrl(String seatUrl) {
            this.seatUrl = seatUrl;
        }

        public String getSeatName() {
            return seatName;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }
    }
}
