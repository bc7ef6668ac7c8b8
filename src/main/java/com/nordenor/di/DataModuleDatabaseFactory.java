package com.nordenor.di;

import android.app.Application;

import com.nordenor.db.InstanceDb;

/**
 * Calls module.provideDatabase on every b or provideDatabase call, so each call builds a database
 * handle anew.
 */
public final class DataModuleDatabaseFactory implements b.b.b_2 {
  private final DataModule module;
  private final javax.a.a_2<Application> applicationProvider;

  @Override
  public Object b() {
      return provideDatabase();
  }

  public DataModuleDatabaseFactory(
          DataModule module, javax.a.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public InstanceDb provideDatabase() {
    // The message states the rule that this provider must not return null.
    return b.b.d_2.a(
            module.provideDatabase(applicationProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModuleDatabaseFactory create(
          DataModule module, javax.a.a_2<Application> applicationProvider) {
    return new DataModuleDatabaseFactory(module, applicationProvider);
  }
}
