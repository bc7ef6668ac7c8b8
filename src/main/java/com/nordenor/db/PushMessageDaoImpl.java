/*
 * Persists push messages in the message table and streams them back ordered by sentTime, largest
 * first. An insert adapter writes a whole array of messages in one transaction, a shared statement
 * clears the table, and getAll's callable maps every cursor row into a PushMessage. All nine
 * columns map directly to fields with no converter, and categories and location are kept as plain
 * strings.
 */
package com.nordenor.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.nordenor.model.PushMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public class PushMessageDaoImpl implements PushMessageDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PushMessage> insertionAdapterOfPushMessage;

    private final SharedSQLiteStatement deleteAllMessagesStatement;

    public PushMessageDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Binds nine values in the column order of createQuery(). The id at position 1 passes
        // through nullif before it is used.
        this.insertionAdapterOfPushMessage = new EntityInsertionAdapter<PushMessage>(database) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PushMessage value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.eventId);
                // eventId and status are ints widened to long for binding.
                stmt.bindLong(3, value.status);
                // Each nullable string is bound as SQL NULL when absent rather than as empty text.
                if (value.categories == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.categories);
                }
                if (value.location == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.location);
                }
                if (value.title == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.title);
                }
                if (value.message == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.message);
                }
                if (value.image == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.image);
                }
                // sentTime is stored as a long and is what getAll sorts on.
                stmt.bindLong(9, value.sentTime);
            }

            // An id of 0 is stored as NULL so the database assigns a new one.
            @Override
            public String createQuery() {
                // Example: id 7 passes through nullif unchanged and, under OR REPLACE, overwrites
                // any existing row with key 7, while only an id of exactly 0 becomes NULL.
                return "INSERT OR REPLACE INTO `message`(`id`,`eventId`,`status`,`categories`,`location`,`title`,`message`,`image`,`sentTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        // Compiled once and reused by deleteAll. With no WHERE clause it empties the message
        // table.
        this.deleteAllMessagesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM message";
                return query;
            }
        };
    }

    @Override
    public void insertMessages(PushMessage... message) {
        // setTransactionSuccessful() is reached only when every message was written. endTransaction() in finally runs either way.
        this.database.beginTransaction();
        try {
            this.insertionAdapterOfPushMessage.insert(message);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is handed back in finally after endTransaction(), even when execution throws.
        final SupportSQLiteStatement stmt = this.deleteAllMessagesStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllMessagesStatement.release(stmt);
        }
    }

    @Override
    public Flowable<List<PushMessage>> getAll() {
        // DESC puts the largest sentTime first. Rows with equal sentTime have no defined order
        // among themselves.
        final String _sql = "SELECT * FROM message ORDER BY sentTime DESC";
        // Zero bind parameters, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable reruns whenever Room sees the message table change, so each insertMessages
        // or deleteAll leads to a fresh sorted list.
        return RxRoom.createFlowable(this.database, new String[]{"message"}, new Callable<List<PushMessage>>() {
            @Override
            public List<PushMessage> call() throws Exception {
                final Cursor _cursor = PushMessageDaoImpl.this.database.query(_statement);
                try {
                    // Indexes are looked up once before the loop. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a column is missing.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
                    final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                    final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
                    // Presized to the row count, and an empty table gives an empty list, never
                    // null.
                    final List<PushMessage> _result = new ArrayList<PushMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PushMessage _item;
                        _item = new PushMessage();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        // Text columns holding NULL come back from getString as null strings.
                        _item.categories = _cursor.getString(_cursorIndexOfCategories);
                        _item.location = _cursor.getString(_cursorIndexOfLocation);
                        _item.title = _cursor.getString(_cursorIndexOfTitle);
                        _item.message = _cursor.getString(_cursorIndexOfMessage);
                        _item.image = _cursor.getString(_cursorIndexOfImage);
                        // getLong keeps the full 64-bit sentTime written by bindLong.
                        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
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
