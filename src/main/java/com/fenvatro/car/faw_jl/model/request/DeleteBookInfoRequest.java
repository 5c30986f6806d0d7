/*
 * Form request that deletes the entry with the given id.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.util.AppPrefs;

public class DeleteBookInfoRequest extends BaseRequest {
    public DeleteBookInfoRequest(String path, String id) {
        super(path);
        form.put("id",id);
        // The vin is read from AppPrefs at construction time.
        form.put("vin", AppPrefs.getVin());
    }
}
