/*
 * Holds the extMessage of a PIN check. It starts as EXTMESSAGEDEFAULT, so comparing against that
 * constant shows whether a value replaced it.
 */
package com.fenvatro.car.faw_jl.model.response;

//校验车辆的PIN码数据
public class CheckPinResponse extends BaseResponse {
    public static final String EXTMESSAGEDEFAULT = "-100";

    private String extMessage = EXTMESSAGEDEFAULT;

    public String getExtMessage() {
        return extMessage;
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }
}
