package com.nordenor.db;

import com.nordenor.model.User;

public interface UserDao {

    void insertUsers(User... users);

    void deleteAll();

    /**
     * The implementation returns the first user row, or null when the table is empty.
     */
    io.reactivex.Flowable<User> getUser();
}
