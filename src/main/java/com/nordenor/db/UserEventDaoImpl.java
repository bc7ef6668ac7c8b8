/*
 * Stores the user's events in the user_event table and streams them back sorted by date, largest
 * first. The host field is kept as one text column: HostConverter serializes it in the insert
 * adapter and parses it back in getAll's callable. insertUserEvents writes a whole list inside one
 * transaction, and deleteAll clears the table through a shared statement, both on the same
 * RoomDatabase.
 */
package com.nordenor.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.nordenor.db.converters.HostConverter;
import com.nordenor.model.Categories;
import com.nordenor.model.UserEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public class UserEventDaoImpl implements UserEventDao {
    private final RoomDatabase database;

    /**
     * Shared by the insert and read paths, so the host text written is parsed back in the same
     * format.
     */
    private final HostConverter converter = new HostConverter();

    private final EntityInsertionAdapter<UserEvent> insertionAdapterOfUserEvent;

    private final EntityDeletionOrUpdateAdapter<Categories> updateAdapterOfCategories;

    private final SharedSQLiteStatement deleteAllUserEventsStatement;

    public UserEventDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Binds six values in the column order of createQuery(). INSERT OR REPLACE overwrites a
        // row that clashes on a key instead of failing.
        this.insertionAdapterOfUserEvent = new EntityInsertionAdapter<UserEvent>(database) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserEvent value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                // The host object is serialized to text first, and a null result from the
                // converter is stored as NULL.
                final String _tmp = UserEventDaoImpl.this.converter.toJson(value.host);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // eventStatus and userStatus are ints widened to long. date is already a long and
                // is the column getAll sorts on.
                stmt.bindLong(4, value.eventStatus);
                stmt.bindLong(5, value.userStatus);
                stmt.bindLong(6, value.date);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_event`(`id`,`name`,`host`,`eventStatus`,`userStatus`,`date`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.updateAdapterOfCategories = new EntityDeletionOrUpdateAdapter<Categories>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`image` = ?,`isUserSelect` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Categories value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.image == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.image);
                }
                stmt.bindLong(4, value.isUserSelect ? 1L : 0L);
                stmt.bindLong(5, value.id);
            }
        };
        // Compiled once and reused by deleteAll. With no WHERE it empties user_event.
        this.deleteAllUserEventsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM user_event";
                return query;
            }
        };
    }

    @Override
    public void insertUserEvents(List<UserEvent> events) {
        this.database.beginTransaction();
        try {
            // The whole list is written under one beginTransaction()/endTransaction() pair. setTransactionSuccessful() is skipped if any row throws.
            this.insertionAdapterOfUserEvent.insert(events);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is handed back in finally after endTransaction(), even when execution throws.
        final SupportSQLiteStatement stmt = this.deleteAllUserEventsStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllUserEventsStatement.release(stmt);
        }
    }

    @Override
    public Flowable<List<UserEvent>> getAll() {
        // DESC puts the largest date first. Events with equal dates have no defined order among
        // themselves.
        final String _sql = "SELECT * FROM user_event ORDER BY date DESC";
        // Zero bind parameters, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable reruns whenever Room sees user_event change, so each insertUserEvents or
        // deleteAll yields a fresh sorted list.
        return RxRoom.createFlowable(this.database, new String[]{"user_event"}, new Callable<List<UserEvent>>() {
            @Override
            public List<UserEvent> call() throws Exception {
                final Cursor _cursor = UserEventDaoImpl.this.database.query(_statement);
                try {
                    // Indexes are resolved once before the loop. getColumnIndexOrThrow throws
                    // IllegalArgumentException for a missing column.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfHost = _cursor.getColumnIndexOrThrow("host");
                    final int _cursorIndexOfEventStatus = _cursor.getColumnIndexOrThrow("eventStatus");
                    final int _cursorIndexOfUserStatus = _cursor.getColumnIndexOrThrow("userStatus");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    // Presized to the row count, and an empty table gives an empty list, never
                    // null.
                    final List<UserEvent> _result = new ArrayList<UserEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserEvent _item;
                        _item = new UserEvent();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        // A NULL name column comes back as a null string.
                        _item.name = _cursor.getString(_cursorIndexOfName);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfHost);
                        // fromJson gets the raw host text, which is null when the column holds
                        // NULL.
                        _item.host = UserEventDaoImpl.this.converter.fromJson(_tmp);
                        _item.eventStatus = _cursor.getInt(_cursorIndexOfEventStatus);
                        _item.userStatus = _cursor.getInt(_cursorIndexOfUserStatus);
                        // date is read with getLong, matching the bindLong on write.
                        _item.date = _cursor.getLong(_cursorIndexOfDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
