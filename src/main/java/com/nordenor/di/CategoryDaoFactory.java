/*
 * Supplies a UserEventDao by taking the InstanceDb from its provider and passing it to
 * DataModule.provideUserEventDao.
 */
package com.nordenor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.nordenor.db.InstanceDb;
import com.nordenor.db.UserEventDao;

import javax.inject.Provider;

public final class CategoryDaoFactory implements Factory<UserEventDao> {
    private final DataModule module;
    private final Provider<InstanceDb> dbProvider;

    public CategoryDaoFactory(DataModule module, Provider<InstanceDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public UserEventDao get() {
        // No result is kept, so each call fetches the database again and asks the module for a
        // DAO; a null DAO throws NullPointerException.
        return Preconditions.checkNotNull(module.provideUserEventDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CategoryDaoFactory create(DataModule module, Provider<InstanceDb> dbProvider) {
        return new CategoryDaoFactory(module, dbProvider);
    }
}
