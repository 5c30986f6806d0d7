package com.fenvatro.car.faw_jl.model.request;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a picture file as the account's head picture.
 */
public class HeadPathRequest extends BaseRequest {

    private File file;

    public HeadPathRequest(String path, String filePath) {
        super(path);
        file = new File(filePath);
    }

    /**
     * The file as the multipart part "file".
     */
    public MultipartBody.Part getPart() {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
