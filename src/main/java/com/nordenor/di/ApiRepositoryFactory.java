/*
 * Supplies an InstanceApiClient to Dagger by taking an ApiService from its provider and passing it
 * to DataModule.provideInstanceApiClient. Nothing is cached, so each get() repeats both steps.
 */
package com.nordenor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.nordenor.data.InstanceApiClient;
import com.nordenor.network.ApiService;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<InstanceApiClient> {
    private final DataModule module;
    private final Provider<ApiService> apiProvider;

    public ApiRepositoryFactory(DataModule module, Provider<ApiService> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public InstanceApiClient get() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideInstanceApiClient(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiRepositoryFactory create(DataModule module, Provider<ApiService> apiProvider) {
        return new ApiRepositoryFactory(module, apiProvider);
    }
}
