package com.nordenor.db;

import com.nordenor.model.PushMessage;

import java.util.List;

public interface PushMessageDao {

    void insertMessages(PushMessage... message);

    /**
     * The implementation returns rows newest first by sentTime.
     */
    io.reactivex.Flowable<List<PushMessage>> getAll();

    void deleteAll();
}
