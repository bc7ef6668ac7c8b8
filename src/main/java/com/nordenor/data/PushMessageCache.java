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

    public c.b.f_2<List<PushMessage>> observePushMessages() {
        return dao.getAll().b(c.b.g.a_2.a());
    }

    public void savePushMessage(PushMessage message){
        dao.insertMessages(message);
    }

    public void clear() {
        dao.deleteAll();
    }

}
