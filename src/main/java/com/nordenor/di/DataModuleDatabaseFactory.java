package com.nordenor.di;

import android.app.Application;

import com.nordenor.db.InstanceDb;

/**
 * Calls module.provideDatabase on every get or provideDatabase call, so each call builds a database
 * handle anew.
 */
public final class DataModuleDatabaseFactory implements dagger.internal.Factory<InstanceDb> {
  private final DataModule module;
  private final javax.inject.Provider<Application> applicationProvider;

  @Override
  public InstanceDb get() {
      return provideDatabase();
  }

  public DataModuleDatabaseFactory(
          DataModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public InstanceDb provideDatabase() {
    // The message states the rule that this provider must not return null.
    return dagger.internal.Preconditions.checkNotNull(
            module.provideDatabase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModuleDatabaseFactory create(
          DataModule module, javax.inject.Provider<Application> applicationProvider) {
    return new DataModuleDatabaseFactory(module, applicationProvider);
  }
}
