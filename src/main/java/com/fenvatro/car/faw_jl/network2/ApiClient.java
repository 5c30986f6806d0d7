/*
 * Builds one shared Retrofit instance for the telematics API and hands out service proxies from
 * it. It is created eagerly during class initialisation and combines the RxJava call adapter, the
 * Gson converter, the base URL from AppConfig and one OkHttpClient.
 */
package com.fenvatro.car.faw_jl.network2;

import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.net.HttpClientSetup;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Read by the constructor during static initialisation, so it must stay declared above
     * instance: static fields initialise in textual order, and a non-final int read earlier would
     * still be 0. Changing it later leaves the built client unchanged.
     */
    private static int timeoutSeconds = 15;

    private static final ApiClient instance = new ApiClient();
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;


    private ApiClient() {
        final Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConfig.telematicsApi());

        HttpLoggingInterceptor httpLogging = new HttpLoggingInterceptor();
        httpLogging.setLevel(HttpLoggingInterceptor.Level.BODY); //打印body

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The no-proxy setup and the body-level logger are applied only when the dev-tools flag is
        // on.
        if (AppConfig.Flags.devToolsEnabled) {
            HttpClientSetup.applyNoProxy(clientBuilder);
            clientBuilder.addInterceptor(httpLogging);
        }

        // The connect timeout comes from timeoutSeconds, 15 s, while the read timeout is fixed at
        // 20 s.
        okHttpClient = clientBuilder
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)//连接超时
                .readTimeout(20, TimeUnit.SECONDS)
                .build(); //设置请求超时时间

        //设置okHttpClient 不用应该会设置默认的okHttpClient
        retrofit = builder.client(okHttpClient).build();
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Every service created here shares the single Retrofit and OkHttpClient, so all of them have
     * the same base URL, timeouts and interceptors.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

}
