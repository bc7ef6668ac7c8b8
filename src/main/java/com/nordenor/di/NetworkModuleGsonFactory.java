package com.nordenor.di;

/**
 * Every get or provideGson call runs module.provideGson again, and no result is kept here.
 */
public final class NetworkModuleGsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  private final NetworkModule module;


  @Override
  public com.google.gson.Gson get() {
      return provideGson();
  }

  public NetworkModuleGsonFactory(
          NetworkModule module) {
    this.module = module;
  }

  public com.google.gson.Gson provideGson() {
      return dagger.internal.Preconditions.checkNotNull(
              module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleGsonFactory create(
      NetworkModule module) {
    return new NetworkModuleGsonFactory(module);
  }
}
