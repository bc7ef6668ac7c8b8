/*
 * Dagger factory that produces ApiService by passing an ApiClient from retrofitProvider to
 * NetworkModule.provideService, which creates the service from that client's auth Retrofit.
 */
package com.nordenor.di;

import com.nordenor.network.ApiClient;
import com.nordenor.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no instance. Each get or provideService call asks retrofitProvider for an ApiClient and
 * builds the service again.
 */
public final class NetworkModuleServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;
  private final Provider<ApiClient> retrofitProvider;

  @Override
  public ApiService get() {
      return provideService();
  }

  public NetworkModuleServiceFactory(
          NetworkModule module, Provider<ApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public ApiService provideService() {
    // If retrofitProvider is unscoped, each call also builds a new ApiClient before creating the
    // service; a null service throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleServiceFactory create(
      NetworkModule module, Provider<ApiClient> retrofitProvider) {
    return new NetworkModuleServiceFactory(module, retrofitProvider);
  }
}
