package com.fenvatro.car.faw_jl.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Key/value store of the app in one SharedPreferences file. A List is kept as JSON together with
 * its element class, so getList gives back beans of that class.
 */
public class PrefsStore {

    public static final String FILE_NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves String, Boolean, Integer, Long, Float and List values; null removes the key.
     */
    public static void saveValue(Context context, String key, Object value) {
        if (value instanceof List) {
            saveList(context, key, (List<?>) value);
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * @return the stored value, or def when the key holds nothing
     */
    public static Object getValue(Context context, String key, Object def) {
        Object value = prefs(context).getAll().get(key);
        return value == null ? def : value;
    }

    public static void saveList(Context context, String key, List<?> list) {
        if (list == null) {
            saveValue(context, key, null);
            return;
        }
        Gson gson = new Gson();
        JsonObject stored = new JsonObject();
        stored.addProperty("type", list.isEmpty() || list.get(0) == null ? "" : list.get(0).getClass().getName());
        stored.add("items", gson.toJsonTree(list));
        prefs(context).edit().putString(key, stored.toString()).apply();
    }

    /**
     * @return the list saveList stored under key, empty when there is none
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(Context context, String key) {
        List<T> list = new ArrayList<>();
        Object value = prefs(context).getAll().get(key);
        if (!(value instanceof String)) {
            return list;
        }
        try {
            JsonObject stored = new JsonParser().parse((String) value).getAsJsonObject();
            String type = stored.get("type").getAsString();
            JsonArray items = stored.getAsJsonArray("items");
            if (type.length() == 0) {
                return list;
            }
            Class<?> itemClass = Class.forName(type);
            Gson gson = new Gson();
            for (JsonElement item : items) {
                list.add((T) gson.fromJson(item, itemClass));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
