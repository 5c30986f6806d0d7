/*
 * Form request that removes a user, by aid, from a vehicle.
 */
package com.fenvatro.car.faw_jl.model.request;

public class DeleteVehicleUserRequest extends BaseRequest {

    public DeleteVehicleUserRequest(String path, Long aid, String vin) {
        super(path);
        // aid is a boxed Long, so a null aid is stored as null.
        form.put("aid", aid);
        form.put("vin", vin);
    }

}
