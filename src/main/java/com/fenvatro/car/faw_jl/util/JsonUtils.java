package com.fenvatro.car.faw_jl.util;

import android.text.TextUtils;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.json.binding.annotations.SerializedKey;

import java.lang.reflect.Field;

/**
 * JSON parsing with Gson, as the API client parses responses: a field marked
 * {@code @SerializedKey} takes its JSON key from the annotation.
 */
public class JsonUtils {

    public static final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            SerializedKey key = field.getAnnotation(SerializedKey.class);
            return key != null ? key.name() : field.getName();
        }
    }).create();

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
