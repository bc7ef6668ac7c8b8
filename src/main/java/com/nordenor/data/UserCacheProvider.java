package com.nordenor.data;

import com.nordenor.db.UserDao;

/**
 * Returns a new UserCache on each get or newCache call and fetches the DAO from daoProvider every
 * time.
 */
public final class UserCacheProvider implements dagger.internal.Factory<UserCache> {
    private final javax.inject.Provider<UserDao> daoProvider;

    @Override
    public UserCache get() {
        return newCache();
    }

    public UserCacheProvider(javax.inject.Provider<UserDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public UserCache newCache() {
        return new UserCache(daoProvider.get());
    }

    public static UserCacheProvider create(javax.inject.Provider<UserDao> daoProvider) {
        return new UserCacheProvider(daoProvider);
    }
}
