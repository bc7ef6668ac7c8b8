/*
 * Stores and streams user events through one DAO; the stream subscribes on the IO scheduler,
 * saveUserEvents inserts the whole list in one DAO call, and clear deletes through the DAO.
 */
package com.nordenor.data;

import com.nordenor.db.UserEventDao;
import com.nordenor.model.UserEvent;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class UserEventCache {

    private final UserEventDao dao;

    UserEventCache(UserEventDao dao) {
        this.dao = dao;
    }

    public Flowable<List<UserEvent>> observeUserEvents() {
        return dao.getAll().subscribeOn(Schedulers.io());
    }

    public void saveUserEvents(List<UserEvent> userEvents){
        dao.insertUserEvents(userEvents);
    }

    public void clear() {
        dao.deleteAll();
    }
}
