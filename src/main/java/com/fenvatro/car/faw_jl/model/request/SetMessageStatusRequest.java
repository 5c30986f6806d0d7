package com.fenvatro.car.faw_jl.model.request;

import java.util.Arrays;

/**
 * Marks messages as read.
 */
public class SetMessageStatusRequest extends BaseRequest {

    public SetMessageStatusRequest(String path, long[] messageIds) {
        super(path);
        // A form value is sent as text, so the ids go as "[1, 2]".
        form.put("messageIds", Arrays.toString(messageIds));
    }
}
