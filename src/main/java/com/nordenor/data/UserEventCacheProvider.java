package com.nordenor.data;

import com.nordenor.db.UserEventDao;

/**
 * Keeps no instance. Every b or newCache call builds a new UserEventCache from daoProvider.
 */
public final class UserEventCacheProvider implements b.b.b_2 {
    private final javax.a.a_2<UserEventDao> daoProvider;

    @Override
    public Object b() {
        return newCache();
    }

    public UserEventCacheProvider(javax.a.a_2<UserEventDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public UserEventCache newCache() {
        return new UserEventCache(daoProvider.b());
    }

    public static UserEventCacheProvider create(javax.a.a_2<UserEventDao> daoProvider) {
        return new UserEventCacheProvider(daoProvider);
    }
}
