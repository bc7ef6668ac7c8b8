package com.nordenor.data;

import com.nordenor.db.CategoriesDao;

/**
 * Keeps no instance. Every b or newCache call builds a new EventCache with the DAO that
 * cacheProvider gives at that moment.
 */
public final class EventCacheProvider implements b.b.b_2 {
    private final javax.a.a_2<CategoriesDao> cacheProvider;

    @Override
    public Object b() {
        return newCache();
    }

    public EventCacheProvider(javax.a.a_2<CategoriesDao> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public EventCache newCache() {
        return new EventCache(cacheProvider.b());

    }

    public static EventCacheProvider create(javax.a.a_2<CategoriesDao> cacheProvider) {
        return new EventCacheProvider(cacheProvider);
    }
}
