/*
 * Base for the request objects: stores an endpoint path, puts AppConfig.carAppApi() in front of it
 * to get the full address, and gives subclasses two HashMaps, query and form, which their
 * constructors fill. getQuery then adds signing fields to the query; getForm returns the form map
 * unsigned.
 */
package com.fenvatro.car.faw_jl.model.request;

import android.text.TextUtils;

import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.util.SignUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BaseRequest {

    protected String path;
    protected String fullPath;
    protected Map<String, Object> query;
    protected Map<String, Object> form;

    public BaseRequest(String path) {
        this.path = path;
        this.fullPath = AppConfig.carAppApi() + path;
        query = new HashMap<>();
        form = new HashMap<>();
    }

    /**
     * 获取请求路径
     *
     * @return 请求路径
     */
    public String getPath() {
        return path;
    }

    /**
     * 获取请求地址
     *
     * @return 请求地址
     */
    public String getFullPath() {
        return fullPath;
    }

    /**
     * 获取 get 请求参数集合
     *
     * @return 查询参数
     */
    public Map<String, Object> getQuery() {

        // Every call overwrites these fields: signt takes the current time in milliseconds and
        // nonce a new random UUID. A null or empty token becomes "". sign is computed last, so it
        // covers the path and every entry above it.
        query.put("appkey", "YOUR_APP_KEY");
        query.put("token", TextUtils.isEmpty(UserSession.token) ? "" : UserSession.token);
        query.put("signt", System.currentTimeMillis());
        query.put("nonce", UUID.randomUUID().toString());
        query.put("sign", SignUtils.signParams(path, query, "YOUR_APP_SECRET"));
        return query;
    }

    /**
     * 获取 post 表单请求参数集合
     *
     * @return 查询参数
     */
    public Map<String, Object> getForm() {
        return form;
    }

}
