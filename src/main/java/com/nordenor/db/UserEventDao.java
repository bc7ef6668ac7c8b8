package com.nordenor.db;

import com.nordenor.model.UserEvent;

import java.util.List;

public interface UserEventDao {

    void insertUserEvents(List<UserEvent> events);

    void deleteAll();

    /**
     * The implementation returns rows ordered by date, latest first.
     */
    io.reactivex.Flowable<List<UserEvent>> getAll();
}
