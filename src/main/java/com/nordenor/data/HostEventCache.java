/*
 * Wraps a host-event DAO: reads come back as a Flowable whose subscription moves to the IO
 * scheduler, while save and clear run on the caller's thread.
 */
package com.nordenor.data;

import com.nordenor.db.HostEventDao;
import com.nordenor.model.HostEvent;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class HostEventCache {

    private final HostEventDao dao;

    HostEventCache(HostEventDao dao) {
        this.dao = dao;
    }

    public Flowable<HostEvent> observeHostEvents() {
        return dao.getEvent().subscribeOn(Schedulers.io());
    }

    public void save(HostEvent hostEvent){
        dao.insertEvents(hostEvent);
    }

    public void clear() {
        dao.deleteAll();
    }
}
