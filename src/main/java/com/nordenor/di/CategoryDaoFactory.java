package com.nordenor.di;

import b.b.b_2;
import b.b.d_2;

import com.nordenor.db.InstanceDb;
import com.nordenor.db.UserEventDao;

import javax.a.a_2;

public final class CategoryDaoFactory implements b_2 {
    private final DataModule module;
    private final a_2<InstanceDb> dbProvider;

    public CategoryDaoFactory(DataModule module, a_2<InstanceDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Returns the UserEventDao from provideUserEventDao; no field keeps the result, so each get()
     * calls the module with the current InstanceDb.
     */
    public UserEventDao get() {
        return d_2.a(module.provideUserEventDao(dbProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CategoryDaoFactory create(DataModule module, a_2<InstanceDb> dbProvider) {
        return new CategoryDaoFactory(module, dbProvider);
    }
}
