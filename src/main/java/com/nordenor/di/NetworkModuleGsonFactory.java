package com.nordenor.di;

/**
 * Every b or provideGson call runs module.provideGson again, and no result is kept here.
 */
public final class NetworkModuleGsonFactory implements b.b.b_2 {
  private final NetworkModule module;


  @Override
  public Object b() {
      return provideGson();
  }

  public NetworkModuleGsonFactory(
          NetworkModule module) {
    this.module = module;
  }

  public com.google.b.f_2 provideGson() {
      return b.b.d_2.a(
              module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModuleGsonFactory create(
      NetworkModule module) {
    return new NetworkModuleGsonFactory(module);
  }
}
