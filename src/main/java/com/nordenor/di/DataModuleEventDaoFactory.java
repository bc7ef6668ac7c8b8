/*
 * Dagger factory for the categories DAO: it chains dbProvider into DataModule.provideEventDao, so
 * whether DAOs share one database depends only on how dbProvider is scoped.
 */
package com.nordenor.di;

import com.nordenor.db.CategoriesDao;
import com.nordenor.db.InstanceDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get or provideEventDao call reads the database from dbProvider and asks the module for the
 * categories DAO again.
 */
public final class DataModuleEventDaoFactory implements Factory<CategoriesDao> {
  private final DataModule module;
  private final Provider<InstanceDb> dbProvider;


  @Override
  public CategoriesDao get() {
    return provideEventDao();
  }

  public DataModuleEventDaoFactory(
      DataModule module,
      Provider<InstanceDb> dbProvider
  ) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public CategoriesDao provideEventDao() {
    // The database is fetched from dbProvider first and then passed to the module; a null DAO
    // fails at once with NullPointerException and this message.
    return Preconditions.checkNotNull(
            module.provideEventDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModuleEventDaoFactory create(
      DataModule module,
      Provider<InstanceDb> dbProvider) {
    return new DataModuleEventDaoFactory(module, dbProvider);
  }
}
