package com.fenvatro.car.faw_jl.model.response;

//取消预约
public class CancelTestDriverOrderResponse extends BaseResponse {
}
