package com.fenvatro.car.faw_jl.model.response;

/**
 * Carries only the outcome fields of BaseResponse.
 */
public class VerifyCodeResponse extends BaseResponse {
}
