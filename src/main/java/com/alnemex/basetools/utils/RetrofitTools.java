/*
 * Supplies the server address constants and a Retrofit client built on BASEURL.
 */
package com.alnemex.basetools.utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitTools {
    private static final String BASEURL = "http://api.shop.example/";
    private static final String PICTURE_URL = "http://www.shop.example/";
    private static final String TEST_BASEURL = "http://192.168.31.198/api/public/";
    private static final String TEST_PICTURE_URL = "http://192.168.31.123/default/";

    public static String getPictureBaseurl() {
        return "http://www.shop.example/";
    }

    public static String getBASEURL() {
        return BASEURL;
    }

    /**
     * Each call builds a new client; the Gson converter parses bodies and the RxJava adapter lets
     * service methods return the Observable that doNetwork takes.
     */
    public static Retrofit getRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }
}
