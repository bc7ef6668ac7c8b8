package com.nordenor.data;

import com.nordenor.db.UserEventDao;

/**
 * Keeps no instance. Every get or newCache call builds a new UserEventCache from daoProvider.
 */
public final class UserEventCacheProvider implements dagger.internal.Factory<UserEventCache> {
    private final javax.inject.Provider<UserEventDao> daoProvider;

    @Override
    public UserEventCache get() {
        return newCache();
    }

    public UserEventCacheProvider(javax.inject.Provider<UserEventDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public UserEventCache newCache() {
        return new UserEventCache(daoProvider.get());
    }

    public static UserEventCacheProvider create(javax.inject.Provider<UserEventDao> daoProvider) {
        return new UserEventCacheProvider(daoProvider);
    }
}
