/*
 * Creates the shared OkHttp client once, with 15-second connect and read timeouts.
 */
package com.dravelio.dafit.module.common.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Network setup: creates the shared HTTP client on the first call only.
 */
public class NetworkInitializer {

    /**
     * Synchronized, so two first calls at once still create only one client; later calls do
     * nothing.
     */
    public static synchronized void init() {
        if (HttpClientProvider.client == null) {
            HttpClientProvider.client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
    }
}
