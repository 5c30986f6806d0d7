/*
 * Carries only an extra message string on top of BaseResponse, null until setExtMessage is called.
 */
package com.fenvatro.car.faw_jl.model.response;

public class UpDateHeadIconResponse extends BaseResponse {

    private String extMessage;

    public String getExtMessage() {
        return extMessage;
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }
}
