/*
 * Keeps user profiles in the user table and exposes a single row as a live stream. Writes go
 * through an insert adapter and a shared delete statement, each inside a transaction on the same
 * RoomDatabase, and getUser's callable maps at most one cursor row into a User. The boolean
 * is_profile_completed is stored as 1 or 0, and absent strings are bound as NULL. When the table
 * is empty the callable yields null rather than a User object.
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

import com.nordenor.model.User;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public class UserDaoImpl implements UserDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<User> insertionAdapterOfUser;

    private final EntityDeletionOrUpdateAdapter<User> updateAdapterOfUser;

    private final SharedSQLiteStatement deleteAllUsersStatement;

    public UserDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Binds nine values in the column order of createQuery(). INSERT OR REPLACE overwrites a
        // row whose key clashes, so a clashing insert replaces the old row instead of failing.
        this.insertionAdapterOfUser = new EntityInsertionAdapter<User>(database) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final User value) {
                stmt.bindLong(1, value.id);
                if (value.email == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.email);
                }
                if (value.firstname == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.firstname);
                }
                if (value.lastname == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.lastname);
                }
                // age is an int widened to long. gender at position 8 is likewise stored as a
                // number, not text.
                stmt.bindLong(5, value.age);
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                if (value.avatar == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.avatar);
                }
                stmt.bindLong(8, value.gender);
                // The boolean becomes 1 or 0, which getUser reads back with a != 0 test.
                stmt.bindLong(9, value.isProfileCompleted ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user`(`id`,`email`,`firstname`,`lastname`,`age`,`description`,`avatar`,`gender`,`is_profile_completed`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                // OR ABORT fails this statement on a constraint conflict instead of replacing
                // another row.
                return "UPDATE OR ABORT `user` SET `id` = ?,`email` = ?,`firstname` = ?,`lastname` = ?,`age` = ?,`description` = ?,`avatar` = ?,`gender` = ?,`is_profile_completed` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final User value) {
                stmt.bindLong(1, value.id);
                if (value.email == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.email);
                }
                if (value.firstname == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.firstname);
                }
                if (value.lastname == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.lastname);
                }
                stmt.bindLong(5, value.age);
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                if (value.avatar == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.avatar);
                }
                stmt.bindLong(8, value.gender);
                stmt.bindLong(9, value.isProfileCompleted ? 1L : 0L);
                // The id is bound again at position 10 for the WHERE clause, after the nine SET
                // values, so a User with id 3 updates row 3.
                stmt.bindLong(10, value.id);
            }
        };
        // Compiled once and reused by deleteAll through acquire() and release(). Without a WHERE
        // it removes every user row.
        this.deleteAllUsersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM user";
                return query;
            }
        };
    }

    @Override
    public void insertUsers(User... users) {
        this.database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when every user was written. endTransaction() in finally runs either way.
            this.insertionAdapterOfUser.insert(users);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is handed back in finally after endTransaction(), even when execution throws.
        final SupportSQLiteStatement stmt = this.deleteAllUsersStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllUsersStatement.release(stmt);
        }
    }

    @Override
    public Flowable<User> getUser() {
        // No ORDER BY or LIMIT: if several rows exist, which one is mapped is not fixed by the
        // query.
        final String _sql = "SELECT * FROM user";
        // Zero bind parameters, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable reruns whenever Room sees the user table change, so insertUsers and
        // deleteAll both lead to a new evaluation.
        return RxRoom.createFlowable(this.database, new String[]{"user"}, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor = UserDaoImpl.this.database.query(_statement);
                try {
                    // Indexes are resolved once by name. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a column is missing.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfFirstname = _cursor.getColumnIndexOrThrow("firstname");
                    final int _cursorIndexOfLastname = _cursor.getColumnIndexOrThrow("lastname");
                    final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
                    final int _cursorIndexOfIsProfileCompleted = _cursor.getColumnIndexOrThrow("is_profile_completed");
                    final User _result;
                    // moveToFirst() is false on an empty cursor, which selects the null branch
                    // below. Otherwise only this first row is mapped.
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        // Text columns holding NULL come back from getString as null.
                        _result.email = _cursor.getString(_cursorIndexOfEmail);
                        _result.firstname = _cursor.getString(_cursorIndexOfFirstname);
                        _result.lastname = _cursor.getString(_cursorIndexOfLastname);
                        // age and gender come back as ints, matching the bindLong calls on write.
                        _result.age = _cursor.getInt(_cursorIndexOfAge);
                        _result.description = _cursor.getString(_cursorIndexOfDescription);
                        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
                        _result.gender = _cursor.getInt(_cursorIndexOfGender);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsProfileCompleted);
                        // Any nonzero value reads as true, so a stored 2 would also count as a
                        // completed profile.
                        _result.isProfileCompleted = _tmp != 0;
                    } else {
                        // RxJava 2 streams do not carry null items, so an empty table cannot reach
                        // subscribers as a null User value.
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
                _statement.release();
            }
        });
    }
}
