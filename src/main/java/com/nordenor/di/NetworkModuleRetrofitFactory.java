package com.nordenor.di;

import android.app.Application;
import android.content.res.Resources;

import com.nordenor.network.ApiClient;
import com.nordenor.utils.UserPreferences;

/**
 * Builds a new ApiClient on every get or provideRetrofitWrapper call. All four providers are read at
 * call time, so nothing carries over between calls.
 */
public final class NetworkModuleRetrofitFactory implements dagger.internal.Factory<ApiClient> {
  private final NetworkModule module;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<UserPreferences> preferencesProvider;
  private final javax.inject.Provider<Resources> resourcesProvider;

  @Override
  public ApiClient get() {
      return provideRetrofitWrapper();
  }

  public NetworkModuleRetrofitFactory(
          NetworkModule module,
          javax.inject.Provider<Application> applicationProvider,
          javax.inject.Provider<com.google.gson.Gson> gsonProvider,
          javax.inject.Provider<UserPreferences> preferencesProvider,
          javax.inject.Provider<Resources> resourcesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public ApiClient provideRetrofitWrapper() {
    // The arguments must keep the order of NetworkModule.provideRetrofitWrapper: application,
    // gson, user preferences, resources. The message states the rule that this provider must not
    // return null.
    return dagger.internal.Preconditions.checkNotNull(
            module.provideRetrofitWrapper(
                        applicationProvider.get(),
                        gsonProvider.get(),
                        preferencesProvider.get(),
                        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleRetrofitFactory create(
      NetworkModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new NetworkModuleRetrofitFactory(
        module, applicationProvider, gsonProvider, preferencesProvider, resourcesProvider);
  }
}
