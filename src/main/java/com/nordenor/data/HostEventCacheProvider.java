package com.nordenor.data;

import com.nordenor.db.HostEventDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get or newCache call creates a new HostEventCache with a DAO taken from daoProvider at that
 * moment; nothing is reused.
 */
public final class HostEventCacheProvider implements Factory<HostEventCache> {
    private final Provider<HostEventDao> daoProvider;

    @Override
    public HostEventCache get() {
        return newCache();
    }

    public HostEventCacheProvider(Provider<HostEventDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public HostEventCache newCache() {
        return new HostEventCache(
                daoProvider.get()
        );
    }

    public static HostEventCacheProvider create(Provider<HostEventDao> daoProvider) {
        return new HostEventCacheProvider(daoProvider);
    }
}
