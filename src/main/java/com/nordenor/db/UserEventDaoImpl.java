package com.nordenor.db;

import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.arch.b.b.k;
import android.database.Cursor;

import com.nordenor.db.converters.HostConverter;
import com.nordenor.model.Categories;
import com.nordenor.model.UserEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class UserEventDaoImpl implements UserEventDao {
    private final f_2 database;

    private final HostConverter converter = new HostConverter();

    private final c_2<UserEvent> insertionAdapterOfUserEvent;

    private final b_2<Categories> updateAdapterOfCategories;

    private final k deleteAllUserEventsStatement;

    public UserEventDaoImpl(final f_2 database) {
        this.database = database;
        this.insertionAdapterOfUserEvent = new c_2<UserEvent>(database) {
            @Override
            public void a(final android.arch.b.a.f_2 stmt, final UserEvent value) {
                // Positions 1 to 6 follow the INSERT column list.
                stmt.a(1, value.id);
                if (value.name == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.name);
                }
                // A null from toJson is bound as NULL, and fromJson later receives that null back.
                final String _tmp = UserEventDaoImpl.this.converter.toJson(value.host);
                if (_tmp == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, _tmp);
                }
                stmt.a(4, value.eventStatus);
                stmt.a(5, value.userStatus);
                // date is written as a long and is the key for the descending sort in getAll.
                stmt.a(6, value.date);
            }

            @Override
            public String a() {
                // OR REPLACE overwrites any existing row with the same id.
                return "INSERT OR REPLACE INTO `user_event`(`id`,`name`,`host`,`eventStatus`,`userStatus`,`date`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.updateAdapterOfCategories = new b_2<Categories>(database) {
            @Override
            public String a() {
                return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`image` = ?,`isUserSelect` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllUserEventsStatement = new k(database) {
            @Override
            public String a() {
                final String query = "DELETE FROM user_event";
                return query;
            }
        };
    }

    @Override
    public void insertUserEvents(List<UserEvent> events) {
        this.database.f();
        try {
            // The whole list is written under one f()/g() pair. h() is skipped if any row throws.
            this.insertionAdapterOfUserEvent.a(events);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is handed back in finally after g(), even when execution throws.
        final android.arch.b.a.f_2 stmt = this.deleteAllUserEventsStatement.c();
        this.database.f();
        try {
            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            this.deleteAllUserEventsStatement.a(stmt);
        }
    }

    @Override
    public c.b.f_2<List<UserEvent>> getAll() {
        // Latest date comes first. Rows with equal dates have no defined order.
        final String _sql = "SELECT * FROM user_event ORDER BY date DESC";
        final i _statement = i.a(_sql, 0);
        return j.a(this.database, new String[]{"user_event"}, new Callable<List<UserEvent>>() {
            @Override
            public List<UserEvent> call() throws Exception {
                final Cursor _cursor = UserEventDaoImpl.this.database.a(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfHost = _cursor.getColumnIndexOrThrow("host");
                    final int _cursorIndexOfEventStatus = _cursor.getColumnIndexOrThrow("eventStatus");
                    final int _cursorIndexOfUserStatus = _cursor.getColumnIndexOrThrow("userStatus");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    // The list is sized from getCount(). An empty table yields an empty list,
                    // never null.
                    final List<UserEvent> _result = new ArrayList<UserEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserEvent _item;
                        _item = new UserEvent();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.name = _cursor.getString(_cursorIndexOfName);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfHost);
                        // fromJson receives null when the host column is NULL.
                        _item.host = UserEventDaoImpl.this.converter.fromJson(_tmp);
                        _item.eventStatus = _cursor.getInt(_cursorIndexOfEventStatus);
                        _item.userStatus = _cursor.getInt(_cursorIndexOfUserStatus);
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
                _statement.b();
            }
        });
    }
}
