/*
 * Wraps one categories DAO, exposing it through getCache, while clear forwards to the DAO's
 * deleteAll.
 */
package com.nordenor.data;

import com.nordenor.db.CategoriesDao;

public class EventCache {

    private final CategoriesDao cache;

    EventCache(CategoriesDao cache) {
        this.cache = cache;
    }

    public CategoriesDao getCache() {
        return cache;
    }

    public void clear() {
        cache.deleteAll();
    }
}
