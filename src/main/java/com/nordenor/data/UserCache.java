/*
 * Keeps user records through a user DAO. observeUser streams them on the IO scheduler,
 * saveAuthResponse stores one built from an auth reply, and clear deletes through the DAO.
 */
package com.nordenor.data;

import com.nordenor.db.UserDao;
import com.nordenor.model.AuthResponse;
import com.nordenor.model.User;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class UserCache {

    private final UserDao dao;

    UserCache(UserDao dao) {
        this.dao = dao;
    }

    public UserDao getDao() {
        return dao;
    }

    public Flowable<User> observeUser() {
        return dao.getUser().subscribeOn(Schedulers.io());
    }

    public void clear() {
        dao.deleteAll();
    }

    /**
     * Copies only the id, email, first and last name and the profile-completed flag; any other
     * User field keeps its default from new User().
     */
    public void saveAuthResponse(AuthResponse response) {
        User user = new User();
        user.setId(response.getId());
        user.setEmail(response.getEmail());
        user.setFirstname(response.getFirstname());
        user.setLastname(response.getLastname());
        user.setProfileCompleted(response.isProfileCompleted());
        dao.insertUsers(user);
    }
}
