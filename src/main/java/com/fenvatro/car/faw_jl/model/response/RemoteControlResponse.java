/*
 * Carries the identifiers returned by a remote-control request; both start as empty strings, so
 * their getters never return null unless null is set explicitly.
 */
package com.fenvatro.car.faw_jl.model.response;

public class RemoteControlResponse extends BaseResponse {

    private String operationId = "";
    private String controlId = "";


    public String getControlId() {
        return controlId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
