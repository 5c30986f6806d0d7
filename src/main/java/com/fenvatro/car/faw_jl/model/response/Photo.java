package com.fenvatro.car.faw_jl.model.response;

/**
 * One picture on the device, by its file path.
 */
public class Photo {

    private String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
