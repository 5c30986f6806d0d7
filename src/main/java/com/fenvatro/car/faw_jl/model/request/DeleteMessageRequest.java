package com.fenvatro.car.faw_jl.model.request;

import java.util.Arrays;

public class DeleteMessageRequest extends BaseRequest {


    public DeleteMessageRequest(String path, long[] messageIds) {
        super(path);
        // A form value is sent as text, so the ids go as "[1, 2]".
        form.put("messageIds", Arrays.toString(messageIds));
    }

}
