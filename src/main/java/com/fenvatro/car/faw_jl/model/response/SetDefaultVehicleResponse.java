/*
 * Response for setting the default vehicle, adding nothing to BaseResponse.
 */
package com.fenvatro.car.faw_jl.model.response;

public class SetDefaultVehicleResponse extends BaseResponse {
}
