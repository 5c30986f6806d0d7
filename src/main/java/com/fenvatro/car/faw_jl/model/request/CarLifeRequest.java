/*
 * Signed request built on its own rather than on BaseRequest. It forms the full address the same
 * way but has no form map, and its query sends an interaction-info field and a channel id in place
 * of a token and nonce.
 */
package com.fenvatro.car.faw_jl.model.request;

import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.config.InteractionInfo;
import com.fenvatro.car.faw_jl.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class CarLifeRequest {
    protected String path;
    protected String fullPath;
    protected Map<String, Object> query;

    /**
     * signt is fixed here, so each getQuery call signs with this same timestamp rather than the
     * current time.
     */
    public CarLifeRequest(String path,long signt) {
        this.path = path;
        this.fullPath = AppConfig.carAppApi() + path;
        this.time = signt;
        query = new HashMap<>();

    }

    private long time;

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

        query.put("appkey", "YOUR_APP_KEY");
        query.put("fawinteractioninfo", InteractionInfo.getInteractionInfo());
        query.put("signt", time);
        query.put("td_channelid", "Android");

        // Computed after the other four fields so that the signature covers them.
        query.put("sign", SignUtils.signParams(path, query, "YOUR_APP_SECRET"));
        return query;
    }
}
