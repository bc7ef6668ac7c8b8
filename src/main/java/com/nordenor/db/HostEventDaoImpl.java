/*
 * Saves host events to the host_event table and streams one of them back to subscribers. Writes
 * use an insert adapter and a shared delete statement, each wrapped in a transaction on the same
 * RoomDatabase. The categories field has no column of its own: CategoriesConverter turns it into
 * the single text column categories_values when binding and parses it back when reading, so both
 * directions depend on that one converter. The read path always returns an object, filled from a
 * row or left unfilled.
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

import com.nordenor.db.converters.CategoriesConverter;
import com.nordenor.model.HostEvent;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public class HostEventDaoImpl implements HostEventDao {
    private final RoomDatabase database;

    /**
     * One converter instance serves the insert, update and read paths, so the text written to
     * categories_values is parsed back in the same format.
     */
    private final CategoriesConverter converter = new CategoriesConverter();

    private final EntityInsertionAdapter<HostEvent> insertionAdapterOfHostEvent;

    private final EntityDeletionOrUpdateAdapter<HostEvent> updateAdapterOfHostEvent;

    private final SharedSQLiteStatement deleteAllHostEventsStatement;

    public HostEventDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Binds seven values in the column order of createQuery(). INSERT OR REPLACE overwrites a
        // row that clashes on a key instead of failing.
        this.insertionAdapterOfHostEvent = new EntityInsertionAdapter<HostEvent>(database) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final HostEvent value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.address == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.address);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                // The category list is serialized before binding. The converter's string goes into
                // categories_values, and a null result is stored as NULL.
                final String _tmp = HostEventDaoImpl.this.converter.toJson(value.categories);
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // startTime and endTime are stored as raw longs with no conversion, and getEvent
                // reads them back with getLong.
                stmt.bindLong(6, value.startTime);
                stmt.bindLong(7, value.endTime);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `host_event`(`id`,`name`,`address`,`description`,`categories_values`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?)";
            }
        };

        this.updateAdapterOfHostEvent = new EntityDeletionOrUpdateAdapter<HostEvent>(database) {
            @Override
            public String createQuery() {
                // OR ABORT fails this statement on a constraint conflict instead of replacing
                // another row.
                return "UPDATE OR ABORT `host_event` SET `id` = ?,`name` = ?,`address` = ?,`description` = ?,`categories_values` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final HostEvent value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.address == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.address);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                final String _tmp = HostEventDaoImpl.this.converter.toJson(value.categories);
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                stmt.bindLong(6, value.startTime);
                stmt.bindLong(7, value.endTime);
                // The id goes in twice: position 1 is the new value and position 8 is the WHERE
                // match, after the seven SET values.
                stmt.bindLong(8, value.id);
            }
        };

        // Compiled once and reused by deleteAll through acquire() and release(). The DELETE has no
        // WHERE, so every host_event row is removed.
        this.deleteAllHostEventsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM host_event";
                return query;
            }
        };
    }

    @Override
    public void insertEvents(HostEvent... events) {
        this.database.beginTransaction();
        try {
            // All events in the array are written under one beginTransaction()/endTransaction() pair. setTransactionSuccessful() is skipped if any
            // row throws.
            this.insertionAdapterOfHostEvent.insert(events);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is handed back in finally after endTransaction(), even when execution throws.
        final SupportSQLiteStatement stmt = this.deleteAllHostEventsStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllHostEventsStatement.release(stmt);
        }
    }

    @Override
    public Flowable<HostEvent> getEvent() {
        final String _sql = "SELECT * FROM host_event";
        // Zero bind parameters, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs again whenever Room sees host_event change, so a later insertEvents or
        // deleteAll produces a new emission.
        return RxRoom.createFlowable(this.database, new String[]{"host_event"}, new Callable<HostEvent>() {
            @Override
            public HostEvent call() throws Exception {
                // This read runs without the beginTransaction()/endTransaction() wrapper used by the categories query.
                final Cursor _cursor = HostEventDaoImpl.this.database.query(_statement);
                try {
                    // Indexes are resolved by name once. getColumnIndexOrThrow throws
                    // IllegalArgumentException if the table lacks a column.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories_values");
                    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
                    final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
                    // The SELECT has no ORDER BY, so when several rows exist the query itself does
                    // not fix which one comes first.
                    final HostEvent _result;
                    // Only the first row is mapped and further rows are ignored. An empty table
                    // gives an event that does not exist, so the offline readers are answered.
                    if (_cursor.moveToFirst()) {
                        _result = new HostEvent();
                        // Each text field comes straight from its column, and getString returns
                        // null for a NULL value.
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        _result.name = _cursor.getString(_cursorIndexOfName);
                        _result.address = _cursor.getString(_cursorIndexOfAddress);
                        _result.description = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCategories);
                        // fromJson gets the raw column text, which is null when the row was stored
                        // with a NULL categories_values.
                        _result.categories = HostEventDaoImpl.this.converter.fromJson(_tmp);
                        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                        // Only existing events are stored (DataRepository.storeHostEvent), so a stored row exists.
                        _result.exists = true;
                    } else {
                        // exists is left untouched here, unlike the branch above, which sets it to
                        // true. The other fields also keep whatever a new HostEvent starts with.
                        _result = new HostEvent();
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
