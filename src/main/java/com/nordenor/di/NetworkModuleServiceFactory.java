package com.nordenor.di;

import com.nordenor.network.ApiClient;
import com.nordenor.network.ApiService;

/**
 * Keeps no instance. Each b or provideService call asks retrofitProvider for an ApiClient and
 * builds the service again.
 */
public final class NetworkModuleServiceFactory implements b.b.b_2 {
  private final NetworkModule module;
  private final javax.a.a_2<ApiClient> retrofitProvider;

  @Override
  public Object b() {
      return provideService();
  }

  public NetworkModuleServiceFactory(
          NetworkModule module, javax.a.a_2<ApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public ApiService provideService() {
    // The message states the rule that this provider must not return null.
    return b.b.d_2.a(
            module.provideService(retrofitProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleServiceFactory create(
      NetworkModule module, javax.a.a_2<ApiClient> retrofitProvider) {
    return new NetworkModuleServiceFactory(module, retrofitProvider);
  }
}
