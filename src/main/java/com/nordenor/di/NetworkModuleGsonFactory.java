/*
 * Dagger factory exposing NetworkModule.provideGson as a Provider of Gson; get and provideGson are
 * the same call, and create only wraps the constructor.
 */
package com.nordenor.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get or provideGson call runs module.provideGson again, and no result is kept here.
 */
public final class NetworkModuleGsonFactory implements Factory<Gson> {
  private final NetworkModule module;


  @Override
  public Gson get() {
      return provideGson();
  }

  public NetworkModuleGsonFactory(
          NetworkModule module) {
    this.module = module;
  }

  public Gson provideGson() {
      // A null result from the module throws NullPointerException here with the given message.
      return Preconditions.checkNotNull(
              module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleGsonFactory create(
      NetworkModule module) {
    return new NetworkModuleGsonFactory(module);
  }
}
