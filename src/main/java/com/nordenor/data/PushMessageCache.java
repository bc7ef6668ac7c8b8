package com.nordenor.data;

import com.nordenor.db.PushMessageDao;
import com.nordenor.model.PushMessage;

import java.util.List;

/**
 * Stores push messages through PushMessageDao. observePushMessages streams every row, and clear
 * deletes them all.
 */
public class PushMessageCache {

    private final PushMessageDao dao;

    PushMessageCache(PushMessageDao dao) {
        this.dao = dao;
    }

    public io.reactivex.Flowable<List<PushMessage>> observePushMessages() {
        return dao.getAll().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public void savePushMessage(PushMessage message){
        dao.insertMessages(message);
    }

    public void clear() {
        dao.deleteAll();
    }

}
