/*
 * Room database base class that exposes one DAO per stored entity group, for users, categories,
 * host events, user events and push messages.
 */
package com.nordenor.db;

import android.arch.persistence.room.RoomDatabase;

public abstract class InstanceDb extends RoomDatabase {
    public abstract UserDao getUserDao();

    public abstract CategoriesDao getCategoriesDao();

    public abstract HostEventDao getHostEventDao();

    public abstract UserEventDao getUserEventDao();

    public abstract PushMessageDao getMessageDao();
}
