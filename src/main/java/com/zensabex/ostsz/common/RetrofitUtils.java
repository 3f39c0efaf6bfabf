package com.zensabex.ostsz.common;

import com.zensabex.ostsz.mudel.http.HttpService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app's Retrofit client (Gson bodies, RxJava 1 Observables) and its HttpService.
 */
public class RetrofitUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static HttpService api;

    /**
     * Builds the client for baseUrl (which must end with "/"); later calls replace it.
     */
    public static synchronized void InitRetrofit(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        api = retrofit.create(HttpService.class);
    }

    /**
     * The service of the last InitRetrofit; built for HttpConfig.BaseUrl when none ran yet.
     */
    public static synchronized HttpService getApi() {
        if (api == null) {
            InitRetrofit(HttpConfig.BaseUrl);
        }
        return api;
    }
}
