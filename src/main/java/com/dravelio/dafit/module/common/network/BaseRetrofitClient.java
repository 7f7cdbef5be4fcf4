/*
 * Helper for subclasses that turns a service interface into a Retrofit implementation bound to one
 * base URL and the given OkHttp client. It decodes JSON bodies with Gson and wraps calls in RxJava
 * 2 types.
 */
package com.dravelio.dafit.module.common.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the module clients: builds a Retrofit service that parses JSON with Gson and returns
 * RxJava 2 Observables.
 */
public abstract class BaseRetrofitClient {

    protected <T> T buildApiService(String baseUrl, OkHttpClient client, Class<T> serviceClass) {
        // Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
