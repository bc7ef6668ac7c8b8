package com.nordenor.di;

import b.b.b_2;
import b.b.d_2;

import com.nordenor.db.HostEventDao;
import com.nordenor.db.InstanceDb;

import javax.a.a_2;

public final class UserDaoFactory implements b_2 {
    private final DataModule module;
    private final a_2<InstanceDb> dbProvider;

    public UserDaoFactory(DataModule module, a_2<InstanceDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Builds the HostEventDao from the InstanceDb given by dbProvider; nothing is kept, so each
     * call goes back to provideHostEventDao.
     */
    public HostEventDao get() {
        return d_2.a(module.provideHostEventDao(dbProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserDaoFactory create(DataModule module, a_2<InstanceDb> dbProvider) {
        return new UserDaoFactory(module, dbProvider);
    }
}
