package com.nordenor.data;

import com.nordenor.db.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new UserCache on each get or newCache call and fetches the DAO from daoProvider every
 * time.
 */
public final class UserCacheProvider implements Factory<UserCache> {
    private final Provider<UserDao> daoProvider;

    @Override
    public UserCache get() {
        return newCache();
    }

    public UserCacheProvider(Provider<UserDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public UserCache newCache() {
        return new UserCache(daoProvider.get());
    }

    public static UserCacheProvider create(Provider<UserDao> daoProvider) {
        return new UserCacheProvider(daoProvider);
    }
}
