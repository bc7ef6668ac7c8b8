package com.nordenor.di;

import com.nordenor.db.CategoriesDao;
import com.nordenor.db.InstanceDb;

/**
 * Each b or provideEventDao call reads the database from dbProvider and asks the module for the
 * categories DAO again.
 */
public final class DataModuleEventDaoFactory implements b.b.b_2 {
  private final DataModule module;
  private final javax.a.a_2<InstanceDb> dbProvider;


  @Override
  public Object b() {
    return provideEventDao();
  }

  public DataModuleEventDaoFactory(
      DataModule module,
      javax.a.a_2<InstanceDb> dbProvider
  ) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public CategoriesDao provideEventDao() {
    // The message states the rule that this provider must not return null.
    return b.b.d_2.a(
            module.provideEventDao(dbProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModuleEventDaoFactory create(
      DataModule module,
      javax.a.a_2<InstanceDb> dbProvider) {
    return new DataModuleEventDaoFactory(module, dbProvider);
  }
}
