/*
 * Form request that retrieves a PIN using the vin, an ID card number and type, and a verification
 * code.
 */
package com.fenvatro.car.faw_jl.model.request;

public class GetBackPinRequest extends BaseRequest {

    public GetBackPinRequest(String path, String verifyCode,String vin,String idCard,String type) {
        super(path);
        form.put("vin",vin);
        form.put("idCard",idCard);
        form.put("type",type);
        // Spelled useFlage and ruleFlage, as in ChangePinRequest.
        form.put("useFlage","carOwner_app_getPinCode");
        form.put("ruleFlage","defaultRule");
        form.put("verifyCode",verifyCode);
    }
}
