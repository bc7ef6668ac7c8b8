package com.nordenor.data;

import com.nordenor.db.UserEventDao;
import com.nordenor.model.UserEvent;

import java.util.List;

/**
 * UserEvent rows through UserEventDao. saveUserEvents inserts the whole list in one DAO call.
 */
public class UserEventCache {

    private final UserEventDao dao;

    UserEventCache(UserEventDao dao) {
        this.dao = dao;
    }

    public io.reactivex.Flowable<List<UserEvent>> observeUserEvents() {
        return dao.getAll().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public void saveUserEvents(List<UserEvent> userEvents){
        dao.insertUserEvents(userEvents);
    }

    public void clear() {
        dao.deleteAll();
    }
}
