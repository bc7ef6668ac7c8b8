package com.nordenor.di;

import b.b.b_2;
import b.b.d_2;

import com.nordenor.data.InstanceApiClient;
import com.nordenor.network.ApiService;

import javax.a.a_2;

public final class ApiRepositoryFactory implements b_2 {
    private final DataModule module;
    private final a_2<ApiService> apiProvider;

    public ApiRepositoryFactory(DataModule module, a_2<ApiService> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    /**
     * Untyped entry point; returns the same value get() does.
     */
    @Override
    public Object b() {
        return get();
    }

    /**
     * No field stores the result, so every get() calls provideInstanceApiClient again with
     * whatever apiProvider yields at that moment.
     */
    public InstanceApiClient get() {
        return d_2.a(module.provideInstanceApiClient(apiProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiRepositoryFactory create(DataModule module, a_2<ApiService> apiProvider) {
        return new ApiRepositoryFactory(module, apiProvider);
    }
}
