/*
 * Holds one lazily created, process-wide client for the meditation API. The holder class builds
 * the instance on the first getInstance call, and its constructor runs NetworkInitializer.init
 * before any service is built.
 */
package com.dravelio.classes.meditation.model;

import com.dravelio.dafit.module.common.network.BaseRetrofitClient;
import com.dravelio.dafit.module.common.network.HttpClientProvider;
import com.dravelio.dafit.module.common.network.NetworkInitializer;

public class MeditationRetrofitClient extends BaseRetrofitClient {

    private MeditationApiStores apiStores;

    private static class RetrofitClientHolder {
        private final static MeditationRetrofitClient INSTANCE = new MeditationRetrofitClient();
    }

    public static MeditationRetrofitClient getInstance() {
        return RetrofitClientHolder.INSTANCE;
    }

    public MeditationApiStores getApiStores() {
        // The service proxy is built on first request and cached, so later calls return the same
        // object.
        if (apiStores == null) {
            apiStores = buildApiService(MeditationApiStores.BASE_MEDITATION_URL, HttpClientProvider.getClient(), MeditationApiStores.class);
        }

        return apiStores;
    }

    private MeditationRetrofitClient() {
        NetworkInitializer.init();
    }
}
