/*
 * Supplies a UserDao by passing the InstanceDb from its provider to DataModule.provideUserDao.
 */
package com.nordenor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.nordenor.db.InstanceDb;
import com.nordenor.db.UserDao;

import javax.inject.Provider;

public final class ParticipantDaoFactory implements Factory<UserDao> {
    private final DataModule module;
    private final Provider<InstanceDb> dbProvider;

    public ParticipantDaoFactory(DataModule module, Provider<InstanceDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public UserDao get() {
        // Every get() asks the provider and the module again, with no caching; if the module
        // returns null, NullPointerException is thrown with this message.
        return Preconditions.checkNotNull(module.provideUserDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ParticipantDaoFactory create(DataModule module, Provider<InstanceDb> dbProvider) {
        return new ParticipantDaoFactory(module, dbProvider);
    }
}
