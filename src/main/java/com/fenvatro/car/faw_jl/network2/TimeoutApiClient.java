/*
 * Builds a separate Retrofit client for each instance, using a caller-supplied base URL and
 * connect timeout with the same RxJava adapter and Gson converter as the shared client. Every
 * service made from one instance shares that instance's OkHttpClient.
 */
package com.fenvatro.car.faw_jl.network2;

import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.net.HttpClientSetup;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TimeoutApiClient {

    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    /**
     * timeout is in seconds; OkHttp treats 0 as no connect timeout and rejects negative values.
     * Retrofit rejects a baseUrl that cannot be parsed or whose path does not end in a slash.
     */
    public TimeoutApiClient(int timeout, String baseUrl) {
        final Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl);

        HttpLoggingInterceptor httpLogging = new HttpLoggingInterceptor();
        httpLogging.setLevel(HttpLoggingInterceptor.Level.BODY); //打印body

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (AppConfig.Flags.devToolsEnabled) {
            HttpClientSetup.applyNoProxy(clientBuilder);
        }

        // Proxy.NO_PROXY is set whatever the dev-tools flag says, so connections bypass any system
        // proxy, and the read timeout stays 20 s whatever timeout is passed.
        okHttpClient = clientBuilder
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build(); //设置请求超时时间

        retrofit = builder.client(okHttpClient).build();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
