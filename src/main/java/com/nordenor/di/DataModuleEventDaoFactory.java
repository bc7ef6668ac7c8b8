package com.nordenor.di;

import com.nordenor.db.CategoriesDao;
import com.nordenor.db.InstanceDb;

/**
 * Each get or provideEventDao call reads the database from dbProvider and asks the module for the
 * categories DAO again.
 */
public final class DataModuleEventDaoFactory implements dagger.internal.Factory<CategoriesDao> {
  private final DataModule module;
  private final javax.inject.Provider<InstanceDb> dbProvider;


  @Override
  public CategoriesDao get() {
    return provideEventDao();
  }

  public DataModuleEventDaoFactory(
      DataModule module,
      javax.inject.Provider<InstanceDb> dbProvider
  ) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public CategoriesDao provideEventDao() {
    // The message states the rule that this provider must not return null.
    return dagger.internal.Preconditions.checkNotNull(
            module.provideEventDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModuleEventDaoFactory create(
      DataModule module,
      javax.inject.Provider<InstanceDb> dbProvider) {
    return new DataModuleEventDaoFactory(module, dbProvider);
  }
}
