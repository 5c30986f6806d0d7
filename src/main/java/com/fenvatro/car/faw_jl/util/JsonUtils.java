package com.fenvatro.car.faw_jl.util;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * JSON parsing with Gson, as the API client parses responses.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * @return the parsed object, or null for null, blank or malformed JSON
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(json.trim())) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
