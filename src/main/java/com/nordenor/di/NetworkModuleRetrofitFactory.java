package com.nordenor.di;

import android.app.Application;
import android.content.res.Resources;

import com.nordenor.network.ApiClient;
import com.nordenor.utils.UserPreferences;

/**
 * Builds a new ApiClient on every b or provideRetrofitWrapper call. All four providers are read at
 * call time, so nothing carries over between calls.
 */
public final class NetworkModuleRetrofitFactory implements b.b.b_2 {
  private final NetworkModule module;
  private final javax.a.a_2<Application> applicationProvider;
  private final javax.a.a_2<com.google.b.f_2> gsonProvider;
  private final javax.a.a_2<UserPreferences> utilsProvider;
  private final javax.a.a_2<Resources> resourcesProvider;

  @Override
  public Object b() {
      return provideRetrofitWrapper();
  }

  public NetworkModuleRetrofitFactory(
          NetworkModule module,
          javax.a.a_2<Application> applicationProvider,
          javax.a.a_2<com.google.b.f_2> gsonProvider,
          javax.a.a_2<UserPreferences> utilsProvider,
          javax.a.a_2<Resources> resourcesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.utilsProvider = utilsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public ApiClient provideRetrofitWrapper() {
    // The arguments must keep the order of NetworkModule.provideRetrofitWrapper: application,
    // gson, user preferences, resources. The message states the rule that this provider must not
    // return null.
    return b.b.d_2.a(
            module.provideRetrofitWrapper(
                        applicationProvider.b(),
                        gsonProvider.b(),
                        utilsProvider.b(),
                        resourcesProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleRetrofitFactory create(
      NetworkModule module,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<com.google.b.f_2> gsonProvider,
      javax.a.a_2<UserPreferences> utilsProvider,
      javax.a.a_2<Resources> resourcesProvider) {
    return new NetworkModuleRetrofitFactory(
        module, applicationProvider, gsonProvider, utilsProvider, resourcesProvider);
  }
}
