package com.fenvatro.car.faw_jl.model.response;

//修改账户登录密码
public class ChangePswResponse extends BaseResponse {
}
