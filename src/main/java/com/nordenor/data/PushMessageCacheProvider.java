package com.nordenor.data;

import com.nordenor.db.PushMessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get or newCache call returns a new PushMessageCache built with the DAO that daoProvider gives
 * at that moment.
 */
public final class PushMessageCacheProvider implements Factory<PushMessageCache> {
    private final Provider<PushMessageDao> daoProvider;

    @Override
    public PushMessageCache get() {
        return newCache();
    }

    public PushMessageCacheProvider(Provider<PushMessageDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public PushMessageCache newCache() {
        return new PushMessageCache(daoProvider.get());
    }

    public static PushMessageCacheProvider create(Provider<PushMessageDao> daoProvider) {
        return new PushMessageCacheProvider(daoProvider);
    }
}
