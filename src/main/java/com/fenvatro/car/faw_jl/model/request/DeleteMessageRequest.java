package com.fenvatro.car.faw_jl.model.request;

public class DeleteMessageRequest extends BaseRequest {


    public DeleteMessageRequest(String path, long[] messageIds) {
        super(path);
        // The long array is stored as is. Its encoding depends on the form encoder.
        form.put("messageIds", messageIds);
    }

}
