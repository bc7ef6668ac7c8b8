package com.nordenor.data;

import com.nordenor.db.CategoriesDao;

/**
 * Keeps no instance. Every get or newCache call builds a new EventCache with the DAO that
 * cacheProvider gives at that moment.
 */
public final class EventCacheProvider implements dagger.internal.Factory<EventCache> {
    private final javax.inject.Provider<CategoriesDao> cacheProvider;

    @Override
    public EventCache get() {
        return newCache();
    }

    public EventCacheProvider(javax.inject.Provider<CategoriesDao> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public EventCache newCache() {
        return new EventCache(cacheProvider.get());

    }

    public static EventCacheProvider create(javax.inject.Provider<CategoriesDao> cacheProvider) {
        return new EventCacheProvider(cacheProvider);
    }
}
