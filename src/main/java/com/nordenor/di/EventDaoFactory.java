package com.nordenor.di;

import b.b.b_2;
import b.b.d_2;

import com.nordenor.db.InstanceDb;
import com.nordenor.db.PushMessageDao;

import javax.a.a_2;

public final class EventDaoFactory implements b_2 {
    private final DataModule module;
    private final a_2<InstanceDb> dbProvider;

    public EventDaoFactory(DataModule module, a_2<InstanceDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Returns the PushMessageDao that providePushMessageDao builds from the InstanceDb; every call
     * reaches the module, and nothing is kept here.
     */
    public PushMessageDao get() {
        return d_2.a(module.providePushMessageDao(dbProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EventDaoFactory create(DataModule module, a_2<InstanceDb> dbProvider) {
        return new EventDaoFactory(module, dbProvider);
    }
}
