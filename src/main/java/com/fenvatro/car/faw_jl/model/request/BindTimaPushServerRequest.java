/*
 * Form request that registers a user for push messages: gid becomes thirdUserId and mobile becomes
 * ownUserId.
 */
package com.fenvatro.car.faw_jl.model.request;

public class BindTimaPushServerRequest extends BaseRequest {
    public BindTimaPushServerRequest(String path,String gid,String mobile) {
        super(path);
        // channelId is always empty, and the remaining four keys get fixed values.
        form.put("channelId","");
        form.put("thirdUserId",gid);
        form.put("ownUserId",mobile);
        form.put("pushType","TIMA");
        form.put("deviceType","ANDROID");
        form.put("appKey","YOUR_PUSH_APP_KEY");
        form.put("applicationId","YOUR_APPLICATION_ID");
    }
}
