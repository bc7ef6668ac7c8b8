/*
 * Dagger factory for ApiClient: get forwards to provideRetrofitWrapper, which resolves each
 * dependency and hands it to NetworkModule.provideRetrofitWrapper; create builds a factory from
 * the same five arguments as the constructor.
 */
package com.nordenor.di;

import android.app.Application;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.nordenor.network.ApiClient;
import com.nordenor.utils.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new ApiClient on every get or provideRetrofitWrapper call. All four providers are read at
 * call time, so nothing carries over between calls.
 */
public final class NetworkModuleRetrofitFactory implements Factory<ApiClient> {
  private final NetworkModule module;
  /**
   * Each of the four providers from here on matches one parameter of the module method and is
   * queried once for every ApiClient built.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<Resources> resourcesProvider;

  @Override
  public ApiClient get() {
      return provideRetrofitWrapper();
  }

  public NetworkModuleRetrofitFactory(
          NetworkModule module,
          Provider<Application> applicationProvider,
          Provider<Gson> gsonProvider,
          Provider<UserPreferences> preferencesProvider,
          Provider<Resources> resourcesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public ApiClient provideRetrofitWrapper() {
    // Providers are read in parameter order, application, Gson, preferences, resources, so an
    // unscoped Gson provider gives each ApiClient its own Gson; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideRetrofitWrapper(
                        applicationProvider.get(),
                        gsonProvider.get(),
                        preferencesProvider.get(),
                        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleRetrofitFactory create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Resources> resourcesProvider) {
    return new NetworkModuleRetrofitFactory(
        module, applicationProvider, gsonProvider, preferencesProvider, resourcesProvider);
  }
}
