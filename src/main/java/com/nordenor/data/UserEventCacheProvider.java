/*
 * Dagger factory for UserEventCache: get delegates to newCache, which reads daoProvider and calls
 * the package-private constructor, and create is a static shortcut.
 */
package com.nordenor.data;

import com.nordenor.db.UserEventDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance. Every get or newCache call builds a new UserEventCache from daoProvider.
 */
public final class UserEventCacheProvider implements Factory<UserEventCache> {
    /**
     * Read on every newCache call, so whether caches share one DAO depends on how this provider is
     * scoped.
     */
    private final Provider<UserEventDao> daoProvider;

    @Override
    public UserEventCache get() {
        return newCache();
    }

    public UserEventCacheProvider(Provider<UserEventDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public UserEventCache newCache() {
        return new UserEventCache(daoProvider.get());
    }

    public static UserEventCacheProvider create(Provider<UserEventDao> daoProvider) {
        return new UserEventCacheProvider(daoProvider);
    }
}
