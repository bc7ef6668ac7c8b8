/*
 * Wraps a push-message DAO: observePushMessages gives the stored list as a Flowable subscribed on
 * the IO scheduler, while savePushMessage and clear call the DAO on the caller's thread.
 */
package com.nordenor.data;

import com.nordenor.db.PushMessageDao;
import com.nordenor.model.PushMessage;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class PushMessageCache {

    private final PushMessageDao dao;

    PushMessageCache(PushMessageDao dao) {
        this.dao = dao;
    }

    public Flowable<List<PushMessage>> observePushMessages() {
        return dao.getAll().subscribeOn(Schedulers.io());
    }

    public void savePushMessage(PushMessage message){
        dao.insertMessages(message);
    }

    public void clear() {
        dao.deleteAll();
    }

}
