/*
 * Builds the signed URL of the real-name verification page. It puts vin, appkey, token and a
 * millisecond timestamp into a sorted map and signs them with SignUtils. It then appends every
 * entry, the sign included, to the car app API base as a URL-encoded query.
 */
package com.fenvatro.car.faw_jl.util;

import android.text.TextUtils;

import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.config.UserSession;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * URLs of the server's web pages, signed like a request.
 */
public class UrlBuilder {

    /**
     * @return the real-name verification page of the vehicle vin
     */
    public static String buildRealNameUrl(String vin) {
        String path = "sim-card/realName/verify";
        Map<String, Object> query = new TreeMap<>();
        // A null vin or empty token becomes an empty string, so the key still appears in both the
        // signature and the query.
        query.put("vin", vin == null ? "" : vin);
        query.put("appkey", "YOUR_APP_KEY");
        query.put("token", TextUtils.isEmpty(UserSession.token) ? "" : UserSession.token);
        query.put("signt", System.currentTimeMillis());
        // The sign is computed before it joins the map, and SignUtils skips a "sign" entry anyway.
        // The TreeMap keeps the signing order in the URL too: appkey, sign, signt, token, vin.
        query.put("sign", SignUtils.signParams(path, query, "YOUR_APP_SECRET"));
        StringBuilder url = new StringBuilder(AppConfig.carAppApi()).append(path);
        char separator = '?';
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            // Values are signed raw but written URL-encoded, so the server must decode them before
            // checking the signature.
            url.append(separator).append(entry.getKey()).append('=').append(encode(String.valueOf(entry.getValue())));
            separator = '&';
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw value; Java always supports UTF-8, so this branch is not
            // expected to run.
            return value;
        }
    }
}
