package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;

/**
 * The users of a vehicle; handed to the view whole.
 */
public class GetVehicleUserListResponse extends BaseResponse {

    /**
     * One user; handed to the delete screen as an Intent extra.
     */
    public static class ItemsBean implements Serializable {
    }
}
