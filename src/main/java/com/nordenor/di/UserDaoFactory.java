/*
 * Supplies a HostEventDao to Dagger by giving the InstanceDb from its provider to
 * DataModule.provideHostEventDao.
 */
package com.nordenor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.nordenor.db.HostEventDao;
import com.nordenor.db.InstanceDb;

import javax.inject.Provider;

public final class UserDaoFactory implements Factory<HostEventDao> {
    private final DataModule module;
    private final Provider<InstanceDb> dbProvider;

    public UserDaoFactory(DataModule module, Provider<InstanceDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public HostEventDao get() {
        // Nothing is kept between calls, so the database and module are consulted each time; a
        // null DAO throws NullPointerException.
        return Preconditions.checkNotNull(module.provideHostEventDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserDaoFactory create(DataModule module, Provider<InstanceDb> dbProvider) {
        return new UserDaoFactory(module, dbProvider);
    }
}
