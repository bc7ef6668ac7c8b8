package com.nordenor.db;

import com.nordenor.model.HostEvent;

public interface HostEventDao {

    void insertEvents(HostEvent... events);

    void deleteAll();

    /**
     * The implementation yields the first host_event row, or null when the table is empty.
     */
    io.reactivex.Flowable<HostEvent> getEvent();
}
