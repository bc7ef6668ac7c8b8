package com.nordenor.data;

import com.nordenor.db.CategoriesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance. Every get or newCache call builds a new EventCache with the DAO that
 * cacheProvider gives at that moment.
 */
public final class EventCacheProvider implements Factory<EventCache> {
    private final Provider<CategoriesDao> cacheProvider;

    @Override
    public EventCache get() {
        return newCache();
    }

    public EventCacheProvider(Provider<CategoriesDao> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public EventCache newCache() {
        return new EventCache(cacheProvider.get());

    }

    public static EventCacheProvider create(Provider<CategoriesDao> cacheProvider) {
        return new EventCacheProvider(cacheProvider);
    }
}
