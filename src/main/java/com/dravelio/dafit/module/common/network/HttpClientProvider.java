/*
 * Package-level slot for the shared client; getClient returns null until NetworkInitializer.init
 * has run.
 */
package com.dravelio.dafit.module.common.network;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client that all services share; NetworkInitializer.init creates it.
 */
public class HttpClientProvider {
    static OkHttpClient client;

    public static OkHttpClient getClient() {
        return client;
    }
}
