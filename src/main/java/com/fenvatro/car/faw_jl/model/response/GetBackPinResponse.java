package com.fenvatro.car.faw_jl.model.response;

//取回PIN码的接口
public class GetBackPinResponse extends BaseResponse {
}
