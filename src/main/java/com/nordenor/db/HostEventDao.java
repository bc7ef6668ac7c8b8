package com.nordenor.db;

import com.nordenor.model.HostEvent;

public interface HostEventDao {

    void insertEvents(HostEvent... events);

    void deleteAll();

    /**
     * The implementation yields the first host_event row, or one that does not exist (empty table).
     */
    io.reactivex.Flowable<HostEvent> getEvent();
}
