/*
 * Declares inserting a list of user events, deleting all, and streaming them.
 */
package com.nordenor.db;

import com.nordenor.model.UserEvent;

import java.util.List;

import io.reactivex.Flowable;

public interface UserEventDao {

    void insertUserEvents(List<UserEvent> events);

    void deleteAll();

    Flowable<List<UserEvent>> getAll();
}
