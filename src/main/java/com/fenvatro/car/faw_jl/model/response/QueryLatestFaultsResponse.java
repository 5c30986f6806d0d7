package com.fenvatro.car.faw_jl.model.response;

/**
 * Latest vehicle faults; handed to the view whole.
 */
public class QueryLatestFaultsResponse extends BaseResponse {
}
