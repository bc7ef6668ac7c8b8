package com.nordenor.data;

import com.nordenor.db.PushMessageDao;

/**
 * Each get or newCache call returns a new PushMessageCache built with the DAO that daoProvider gives
 * at that moment.
 */
public final class PushMessageCacheProvider implements dagger.internal.Factory<PushMessageCache> {
    private final javax.inject.Provider<PushMessageDao> daoProvider;

    @Override
    public PushMessageCache get() {
        return newCache();
    }

    public PushMessageCacheProvider(javax.inject.Provider<PushMessageDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public PushMessageCache newCache() {
        return new PushMessageCache(daoProvider.get());
    }

    public static PushMessageCacheProvider create(javax.inject.Provider<PushMessageDao> daoProvider) {
        return new PushMessageCacheProvider(daoProvider);
    }
}
