package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * A folder of pictures on the device: the name shown, its path and its pictures.
 */
public class PhotoFloder {

    private String name;
    private String dirPath;
    private List<Photo> photoList;

    public void setName(String name) {
        this.name = name;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }
}
