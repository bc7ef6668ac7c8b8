package com.nordenor.di;

import com.nordenor.network.ApiClient;
import com.nordenor.network.ApiService;

/**
 * Keeps no instance. Each get or provideService call asks retrofitProvider for an ApiClient and
 * builds the service again.
 */
public final class NetworkModuleServiceFactory implements dagger.internal.Factory<ApiService> {
  private final NetworkModule module;
  private final javax.inject.Provider<ApiClient> retrofitProvider;

  @Override
  public ApiService get() {
      return provideService();
  }

  public NetworkModuleServiceFactory(
          NetworkModule module, javax.inject.Provider<ApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public ApiService provideService() {
    // The message states the rule that this provider must not return null.
    return dagger.internal.Preconditions.checkNotNull(
            module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleServiceFactory create(
      NetworkModule module, javax.inject.Provider<ApiClient> retrofitProvider) {
    return new NetworkModuleServiceFactory(module, retrofitProvider);
  }
}
