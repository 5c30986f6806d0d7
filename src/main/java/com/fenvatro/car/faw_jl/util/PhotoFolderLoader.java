/*
 * Scans the device's external image store for JPEG and PNG files, newest modified first. It groups
 * them into a map from each parent directory's absolute path to a PhotoFloder holding that
 * folder's Photo list. One extra entry, keyed "所有图片", collects every grouped photo in scan order,
 * so each Photo object sits in two lists. Any exception during the scan is caught, and the map
 * built so far is returned.
 */
package com.fenvatro.car.faw_jl.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenvatro.car.faw_jl.model.response.Photo;
import com.fenvatro.car.faw_jl.model.response.PhotoFloder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图库相关的工具类
 */
public class PhotoFolderLoader {
    /**
     * 加载本地图片文件夹
     * @param context
     */
    public static Map<String, PhotoFloder> loadPhotoFolders(Context context) {
        // HashMap iteration order is unspecified, so callers cannot rely on the folders coming
        // back in scan order. Only the photo list inside each folder keeps the newest-first order.
        Map<String, PhotoFloder> mPhotoFloders = new HashMap<>();
        try {
            PhotoFloder allPhoto = new PhotoFloder();// 汇总所有图片的文件夹
            allPhoto.setName("所有图片");
            allPhoto.setDirPath("所有图片");
            allPhoto.setPhotoList(new ArrayList<Photo>());
            // The aggregate uses the same literal as its key, name and dirPath, and the loop looks
            // it up by that literal for every image.
            mPhotoFloders.put("所有图片", allPhoto);
            // 扫描图片
            Uri mImgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver mContentResolver = context.getContentResolver();

            // 只查询jpeg和png的图片
            Cursor mCursor = mContentResolver.query(mImgUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png"},
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");

            try {
            // If the query returned null, this line throws, and the close in finally throws again.
            // The outer catch absorbs it, and only the empty aggregate folder is returned.
            int index = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (mCursor.moveToNext()) {
                // 获取图片的路径
                String path = mCursor.getString(index);
                // 获取该图片的父路径名
                File parentFile = new File(path).getParentFile();
                // A path with no parent component cannot be grouped, so it is skipped and also
                // left out of the aggregate.
                if (parentFile ==null ) continue;
                String dirPath = parentFile.getAbsolutePath();
                // The first image of a directory creates its folder entry in the else branch;
                // later images append to it. In both branches the same Photo instance goes into
                // the folder list and the aggregate list.
                if (mPhotoFloders.containsKey(dirPath)) {
                    //	获取图片加入图片集合
                    Photo photo = new Photo(path);
                    mPhotoFloders.get(dirPath).getPhotoList().add(photo);
                    mPhotoFloders.get("所有图片").getPhotoList().add(photo);
                    continue;
                } else {
                    // 初始化图片文件夹
                    PhotoFloder floder = new PhotoFloder();
                    List<Photo> mPhotoList = new ArrayList<>();
                    //	获取图片加入图片集合
                    Photo photo = new Photo(path);
                    mPhotoList.add(photo);
                    floder.setPhotoList(mPhotoList);
                    floder.setDirPath(dirPath);
                    // The folder name is the last path segment, e.g.
                    // "/storage/emulated/0/DCIM/Camera" gives "Camera".
                    floder.setName(dirPath.substring(dirPath.lastIndexOf(File.separator) + 1, dirPath.length()));

                    mPhotoFloders.put(dirPath, floder);
                    mPhotoFloders.get("所有图片").getPhotoList().add(photo);
                }
            }
            } finally {
                // The cursor is closed even when a row throws partway through the loop.
                mCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPhotoFloders;
    }
}
