/*
 * Dagger factory that turns DataModule.provideDatabase into a Provider of InstanceDb, reading the
 * Application from applicationProvider on each call; create is a static shortcut for the
 * constructor.
 */
package com.nordenor.di;

import android.app.Application;

import com.nordenor.db.InstanceDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls module.provideDatabase on every get or provideDatabase call, so each call builds a database
 * handle anew.
 */
public final class DataModuleDatabaseFactory implements Factory<InstanceDb> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;

  @Override
  public InstanceDb get() {
      return provideDatabase();
  }

  public DataModuleDatabaseFactory(
          DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public InstanceDb provideDatabase() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // consumers never receive a null database from here.
    return Preconditions.checkNotNull(
            module.provideDatabase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModuleDatabaseFactory create(
          DataModule module, Provider<Application> applicationProvider) {
    return new DataModuleDatabaseFactory(module, applicationProvider);
  }
}
