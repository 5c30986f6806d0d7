package com.fenvatro.car.faw_jl.model.response;

/**
 * result is the number of unread messages.
 */
public class UnReadMessageResponse extends BaseResponse {

    private int result;

    public int getResult() {
        return result;
    }
}
