package com.fenvatro.car.faw_jl.net;

import okhttp3.OkHttpClient;

import java.net.Proxy;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * OkHttpClient configuration helpers.
 */
public class HttpClientSetup {

    /**
     * 配置SSL, 通过固定的服务端公钥校验https证书
     *
     * @param builder OkHttpClient.Builder
     */
    public static void applyTrustAllSsl(OkHttpClient.Builder builder) {
        // The same instance goes to both the SSL context and the builder, so its pinned keys
        // decide every server check.
        PinnedTrustManager pinnedTrustManager = new PinnedTrustManager();
        TrustManager[] trustManagers = {pinnedTrustManager};
        //安全套接字协议（SSL）
        SSLContext sslContext;
        try {

            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            //关键方法, 用来配置OkHttpClient
            builder.sslSocketFactory(sslContext.getSocketFactory(), pinnedTrustManager);

        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so client building stops instead of
            // continuing without this socket factory.
            throw new RuntimeException(e);
        }
    }

    /**
     * Disable any proxy for the client
     *
     * @param builder OkHttpClient.Builder
     */
    public static void applyNoProxy(OkHttpClient.Builder builder) {
        // Disable Proxy Configuration
        builder.proxy(Proxy.NO_PROXY);
    }
}
