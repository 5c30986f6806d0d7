/*
 * Form request that sends feedback content and a type from the USER_APP client.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

public class FeedBackRequest extends BaseRequest {

    public FeedBackRequest(String path, String content, String type) {
        super(path);
        form.put("content", content);
        // The vin is added only when AppPrefs.isCarOwner() is true; otherwise the form has no vin
        // key at all.
        if (AppPrefs.isCarOwner()) {
            form.put("vin", AppPrefs.getVin());
        }
        form.put("type", type);
        form.put("clientType","USER_APP");

    }
}
