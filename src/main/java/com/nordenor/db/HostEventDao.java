package com.nordenor.db;

import com.nordenor.model.HostEvent;

import io.reactivex.Flowable;

public interface HostEventDao {

    void insertEvents(HostEvent... events);

    void deleteAll();

    /**
     * The implementation yields the first host_event row, or one that does not exist (empty table).
     */
    Flowable<HostEvent> getEvent();
}
