package com.fenvatro.car.faw_jl.model.response;

//绑定或者解绑车跟dmc
public class BindDeviceResponse extends BaseResponse {
}
