package com.fenvatro.car.faw_jl.util;

import com.fenvatro.car.faw_jl.api.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bundled JSON data: the asset "&lt;name&gt;.json", where name is the endpoint path the
 * data stands for.
 */
public class AssetHelper {

    /**
     * @return the asset's text, or null when there is no such asset
     */
    public static String readAssetJson(String name) {
        InputStream in = null;
        try {
            in = BaseApplication.getAppContext().getAssets().open(name + ".json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
