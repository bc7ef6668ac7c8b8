package com.nordenor.db;

import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.arch.b.b.k;
import android.database.Cursor;

import com.nordenor.db.converters.CategoriesConverter;
import com.nordenor.model.HostEvent;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class HostEventDaoImpl implements HostEventDao {
    private final f_2 database;

    private final CategoriesConverter converter = new CategoriesConverter();

    private final c_2<HostEvent> insertionAdapterOfHostEvent;

    private final b_2<HostEvent> updateAdapterOfHostEvent;

    private final k deleteAllHostEventsStatement;

    public HostEventDaoImpl(final f_2 database) {
        this.database = database;
        this.insertionAdapterOfHostEvent = new c_2<HostEvent>(database) {
            @Override
            public void a(final android.arch.b.a.f_2 stmt, final HostEvent value) {
                // Positions 1 to 7 must match the column list in the INSERT below.
                stmt.a(1, value.id);
                if (value.name == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.name);
                }
                if (value.address == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.address);
                }
                if (value.description == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.description);
                }
                // A null from toJson is stored as a NULL column rather than as text.
                final String _tmp = HostEventDaoImpl.this.converter.toJson(value.categories);
                if (_tmp == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, _tmp);
                }
                // startTime and endTime are written as longs and read back with getLong.
                stmt.a(6, value.startTime);
                stmt.a(7, value.endTime);
            }

            @Override
            public String a() {
                // OR REPLACE overwrites any existing row with the same id.
                return "INSERT OR REPLACE INTO `host_event`(`id`,`name`,`address`,`description`,`categories_values`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?)";
            }
        };

        this.updateAdapterOfHostEvent = new b_2<HostEvent>(database) {
            @Override
            public String a() {
                // The eighth placeholder is the id matched by WHERE.
                return "UPDATE OR ABORT `host_event` SET `id` = ?,`name` = ?,`address` = ?,`description` = ?,`categories_values` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
            }
        };

        this.deleteAllHostEventsStatement = new k(database) {
            @Override
            public String a() {
                final String query = "DELETE FROM host_event";
                return query;
            }
        };
    }

    @Override
    public void insertEvents(HostEvent... events) {
        this.database.f();
        try {
            // All events in the array are written under one f()/g() pair. h() is skipped if any
            // row throws.
            this.insertionAdapterOfHostEvent.a(events);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is handed back in finally after g(), even when execution throws.
        final android.arch.b.a.f_2 stmt = this.deleteAllHostEventsStatement.c();
        this.database.f();
        try {
            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            this.deleteAllHostEventsStatement.a(stmt);
        }
    }

    @Override
    public c.b.f_2<HostEvent> getEvent() {
        final String _sql = "SELECT * FROM host_event";
        final i _statement = i.a(_sql, 0);
        return j.a(this.database, new String[]{"host_event"}, new Callable<HostEvent>() {
            @Override
            public HostEvent call() throws Exception {
                // This read runs without the f()/g() wrapper used by the categories query.
                final Cursor _cursor = HostEventDaoImpl.this.database.a(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    // The column name differs from the field name. Keep it in step with the INSERT
                    // and UPDATE strings.
                    final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories_values");
                    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
                    final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
                    final HostEvent _result;
                    // Only the first row is mapped and further rows are ignored. An empty table
                    // gives null.
                    if (_cursor.moveToFirst()) {
                        _result = new HostEvent();
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        _result.name = _cursor.getString(_cursorIndexOfName);
                        _result.address = _cursor.getString(_cursorIndexOfAddress);
                        _result.description = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCategories);
                        // fromJson receives null when the column is NULL.
                        _result.categories = HostEventDaoImpl.this.converter.fromJson(_tmp);
                        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                    } else {
                        _result = null;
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
