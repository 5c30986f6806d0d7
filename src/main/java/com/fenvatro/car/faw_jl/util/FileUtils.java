package com.fenvatro.car.faw_jl.util;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on external storage.
 */
public class FileUtils {

    public static String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "CarApp";

    /**
     * @return true when externalRoot/name exists as a folder afterwards
     */
    public static boolean createDir(String name) {
        File dir = new File(externalRoot, name);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean isApkFile(String fileName) {
        return fileName != null && fileName.toLowerCase().endsWith(".apk");
    }
}
