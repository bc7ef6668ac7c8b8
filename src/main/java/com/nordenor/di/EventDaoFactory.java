/*
 * Supplies a PushMessageDao to Dagger by handing the InstanceDb from its provider to
 * DataModule.providePushMessageDao.
 */
package com.nordenor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.nordenor.db.InstanceDb;
import com.nordenor.db.PushMessageDao;

import javax.inject.Provider;

public final class EventDaoFactory implements Factory<PushMessageDao> {
    private final DataModule module;
    private final Provider<InstanceDb> dbProvider;

    public EventDaoFactory(DataModule module, Provider<InstanceDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public PushMessageDao get() {
        // Each call repeats the database lookup and the module call because nothing is stored; a
        // null return fails with NullPointerException.
        return Preconditions.checkNotNull(module.providePushMessageDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EventDaoFactory create(DataModule module, Provider<InstanceDb> dbProvider) {
        return new EventDaoFactory(module, dbProvider);
    }
}
