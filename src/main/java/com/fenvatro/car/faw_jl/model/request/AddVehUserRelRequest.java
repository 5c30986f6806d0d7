/*
 * Form request that links a vehicle (vin) to a user given by mobile, name and ID card data plus a
 * code.
 */
package com.fenvatro.car.faw_jl.model.request;

public class AddVehUserRelRequest extends BaseRequest {

    public AddVehUserRelRequest(String path,String vin, String mobile, String name, String cardType, String cardNo, String code) {
        super(path);
        form.put("vin", vin);
        form.put("mobile", mobile);
        form.put("name", name);
        form.put("cardType", cardType);
        form.put("cardNo", cardNo);
        form.put("code", code);
        // A fixed useFlag value is added after the caller's six fields.
        form.put("useFlag", "carOwner_app_addVehUse");
    }

}
