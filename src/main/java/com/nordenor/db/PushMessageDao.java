/*
 * Declares inserting, streaming all, and deleting all stored push messages.
 */
package com.nordenor.db;

import com.nordenor.model.PushMessage;

import java.util.List;

import io.reactivex.Flowable;

public interface PushMessageDao {

    void insertMessages(PushMessage... message);

    Flowable<List<PushMessage>> getAll();

    void deleteAll();
}
