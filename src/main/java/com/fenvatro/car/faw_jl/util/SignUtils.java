package com.fenvatro.car.faw_jl.util;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the MD5 (lower-case hex) of the path, "?", the query entries sorted by key
 * as "key=value" joined with "&amp;", and the secret. Entries with a null value and the entry
 * "sign" itself are left out.
 */
public class SignUtils {

    public static String signParams(String path, Map<String, Object> params, String secret) {
        StringBuilder text = new StringBuilder(path).append('?');
        boolean first = true;
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            if (!first) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        text.append(secret);
        return md5(text.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
