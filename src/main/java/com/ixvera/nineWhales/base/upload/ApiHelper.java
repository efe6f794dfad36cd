/*
 * Holds one process-wide Retrofit instance. buildRetrofit must be called before createService, and
 * each call replaces the instance that every later createService uses.
 */
package com.ixvera.nineWhales.base.upload;

import retrofit2.Retrofit;

/**
 * Retrofit 构建
 */
public class ApiHelper {
    private static ApiHelper instance;
    private Retrofit retrofit;

    public static ApiHelper getInstance() {
        if (instance == null) {
            instance = new ApiHelper();
        }
        return instance;
    }

    public ApiHelper buildRetrofit(String baseUrl) {
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).build();
        return this;
    }

    public <T> T createService(Class<T> service) {
        // Throws NullPointerException if buildRetrofit was never called.
        return retrofit.create(service);
    }
}
