/*
 * Declares inserting users, deleting all, and streaming the stored user.
 */
package com.nordenor.db;

import com.nordenor.model.User;

import io.reactivex.Flowable;

public interface UserDao {

    void insertUsers(User... users);

    void deleteAll();

    Flowable<User> getUser();
}
