package com.nordenor.data;

import com.nordenor.db.HostEventDao;

/**
 * Each b or newCache call creates a new HostEventCache with a DAO taken from daoProvider at that
 * moment; nothing is reused.
 */
public final class HostEventCacheProvider implements b.b.b_2 {
    private final javax.a.a_2<HostEventDao> daoProvider;

    @Override
    public Object b() {
        return newCache();
    }

    public HostEventCacheProvider(javax.a.a_2<HostEventDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public HostEventCache newCache() {
        return new HostEventCache(
                daoProvider.b()
        );
    }

    public static HostEventCacheProvider create(javax.a.a_2<HostEventDao> daoProvider) {
        return new HostEventCacheProvider(daoProvider);
    }
}
