package com.fenvatro.car.faw_jl.model.response;

/**
 * The outer status says whether the poll worked; result.status is the command's state:
 * NOT_STARTED, IN_PROGRESS, PROCESSING, SUCCEED or FAILED.
 */
public class PollingResponse extends BaseResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String status;
        /**
         * Why the command failed; not the outer errorCode.
         */
        private String errCode;
        private String errMessage;

        public String getStatus() {
            return status;
        }

        public String getErrCode() {
            return errCode;
        }

        public String getErrMessage() {
            return errMessage;
        }
    }
}
