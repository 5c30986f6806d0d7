package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;

/**
 * Traffic violations of a vehicle; handed to the detail screen whole as an Intent extra.
 */
public class QueryViolationResponse extends BaseResponse implements Serializable {
}
