package com.nordenor.di;

import b.b.b_2;
import b.b.d_2;

import com.nordenor.db.InstanceDb;
import com.nordenor.db.UserDao;

import javax.a.a_2;

public final class ParticipantDaoFactory implements b_2 {
    private final DataModule module;
    private final a_2<InstanceDb> dbProvider;

    public ParticipantDaoFactory(DataModule module, a_2<InstanceDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Returns the UserDao from provideUserDao for the current InstanceDb; every call reaches the
     * module again, since nothing is stored.
     */
    public UserDao get() {
        return d_2.a(module.provideUserDao(dbProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ParticipantDaoFactory create(DataModule module, a_2<InstanceDb> dbProvider) {
        return new ParticipantDaoFactory(module, dbProvider);
    }
}
