package com.nordenor.data;

import com.nordenor.db.HostEventDao;

/**
 * Each get or newCache call creates a new HostEventCache with a DAO taken from daoProvider at that
 * moment; nothing is reused.
 */
public final class HostEventCacheProvider implements dagger.internal.Factory<HostEventCache> {
    private final javax.inject.Provider<HostEventDao> daoProvider;

    @Override
    public HostEventCache get() {
        return newCache();
    }

    public HostEventCacheProvider(javax.inject.Provider<HostEventDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public HostEventCache newCache() {
        return new HostEventCache(
                daoProvider.get()
        );
    }

    public static HostEventCacheProvider create(javax.inject.Provider<HostEventDao> daoProvider) {
        return new HostEventCacheProvider(daoProvider);
    }
}
