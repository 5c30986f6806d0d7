package com.fenvatro.car.faw_jl.model.response;

//改车辆的PIN码的接口
public class ChangePinResponse extends BaseResponse {
}
