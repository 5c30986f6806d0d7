package com.fenvatro.car.faw_jl.model.response;

//忘记登录密码
public class ForgetPswResponse extends BaseResponse {
}
