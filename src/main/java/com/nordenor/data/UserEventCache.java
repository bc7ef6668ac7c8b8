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

    public c.b.f_2<List<UserEvent>> observeUserEvents() {
        return dao.getAll().b(c.b.g.a_2.a());
    }

    public void saveUserEvents(List<UserEvent> userEvents){
        dao.insertUserEvents(userEvents);
    }

    public void clear() {
        dao.deleteAll();
    }
}
