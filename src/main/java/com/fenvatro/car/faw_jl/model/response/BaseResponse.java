package com.fenvatro.car.faw_jl.model.response;

/**
 * Fields every answer of the server carries: the outcome and, when it failed, the error code and
 * the server's message.
 */
public class BaseResponse {

    public Status status;
    public String errorCode;
    public String errorMessage;

    public enum Status {
        SUCCEED, FAILED, NO_DATA, PROCESSING
    }
}
