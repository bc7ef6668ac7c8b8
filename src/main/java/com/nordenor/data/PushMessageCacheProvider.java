package com.nordenor.data;

import com.nordenor.db.PushMessageDao;

/**
 * Each b or newCache call returns a new PushMessageCache built with the DAO that daoProvider gives
 * at that moment.
 */
public final class PushMessageCacheProvider implements b.b.b_2 {
    private final javax.a.a_2<PushMessageDao> daoProvider;

    @Override
    public Object b() {
        return newCache();
    }

    public PushMessageCacheProvider(javax.a.a_2<PushMessageDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public PushMessageCache newCache() {
        return new PushMessageCache(daoProvider.b());
    }

    public static PushMessageCacheProvider create(javax.a.a_2<PushMessageDao> daoProvider) {
        return new PushMessageCacheProvider(daoProvider);
    }
}
