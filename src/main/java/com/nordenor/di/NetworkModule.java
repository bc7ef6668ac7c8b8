/*
 * Builds the network stack: a Gson with default settings, an ApiClient that wraps the Retrofit
 * setup, and the ApiService created from that client's auth Retrofit instance.
 */
package com.nordenor.di;

import android.app.Application;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nordenor.network.ApiClient;
import com.nordenor.network.ApiService;
import com.nordenor.utils.UserPreferences;

public class NetworkModule {

    public Gson provideGson() {
        return new GsonBuilder()
                .create();
    }

    public ApiClient provideRetrofitWrapper(Application application, Gson gson, UserPreferences preferences,
            Resources resources) {
        // The base URL comes from the nordenor.api.baseUrl system property and falls back to the
        // built-in default when the property is unset.
        return new ApiClient(System.getProperty("nordenor.api.baseUrl", "https://app.events-api.example/api/v1/"), gson, application.getBaseContext(), preferences,
                resources);
    }

    public ApiService provideService(ApiClient retrofitWrapper) {
        return retrofitWrapper.getAuthRetrofit().create(ApiService.class);
    }
}
