package com.nordenor.data;

import com.nordenor.db.UserDao;

/**
 * Returns a new UserCache on each b or newCache call and fetches the DAO from daoProvider every
 * time.
 */
public final class UserCacheProvider implements b.b.b_2 {
    private final javax.a.a_2<UserDao> daoProvider;

    @Override
    public Object b() {
        return newCache();
    }

    public UserCacheProvider(javax.a.a_2<UserDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public UserCache newCache() {
        return new UserCache(daoProvider.b());
    }

    public static UserCacheProvider create(javax.a.a_2<UserDao> daoProvider) {
        return new UserCacheProvider(daoProvider);
    }
}
