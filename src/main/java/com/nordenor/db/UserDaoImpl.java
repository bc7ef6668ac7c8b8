package com.nordenor.db;

import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.arch.b.b.k;
import android.database.Cursor;

import com.nordenor.model.User;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class UserDaoImpl implements UserDao {
    private final f_2 database;

    private final c_2<User> insertionAdapterOfUser;

    private final b_2<User> updateAdapterOfUser;

    private final k deleteAllUsersStatement;

    public UserDaoImpl(final f_2 database) {
        this.database = database;
        this.insertionAdapterOfUser = new c_2<User>(database) {
            @Override
            public void a(final android.arch.b.a.f_2 stmt, final User value) {
                // Positions 1 to 9 follow the INSERT column list. A mismatch shifts values into
                // the wrong columns.
                stmt.a(1, value.id);
                // Null text fields take the one-argument call and are stored as NULL.
                if (value.email == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.email);
                }
                if (value.firstname == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.firstname);
                }
                if (value.lastname == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.lastname);
                }
                // age and gender are bound directly with no null branch, and both are read back
                // with getInt.
                stmt.a(5, value.age);
                if (value.description == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.description);
                }
                if (value.avatar == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.avatar);
                }
                stmt.a(8, value.gender);
                stmt.a(9, value.isProfileCompleted ? 1L : 0L);
            }

            @Override
            public String a() {
                // OR REPLACE overwrites a user whose id already exists and leaves other users in
                // place.
                return "INSERT OR REPLACE INTO `user`(`id`,`email`,`firstname`,`lastname`,`age`,`description`,`avatar`,`gender`,`is_profile_completed`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapterOfUser = new b_2<User>(database) {
            @Override
            public String a() {
                // The tenth placeholder is the id matched by WHERE, bound after the nine SET
                // values.
                return "UPDATE OR ABORT `user` SET `id` = ?,`email` = ?,`firstname` = ?,`lastname` = ?,`age` = ?,`description` = ?,`avatar` = ?,`gender` = ?,`is_profile_completed` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllUsersStatement = new k(database) {
            @Override
            public String a() {
                final String query = "DELETE FROM user";
                return query;
            }
        };
    }

    @Override
    public void insertUsers(User... users) {
        this.database.f();
        try {
            // h() is reached only when every user was written. g() in finally runs either way.
            this.insertionAdapterOfUser.a(users);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is handed back in finally after g(), even when execution throws.
        final android.arch.b.a.f_2 stmt = this.deleteAllUsersStatement.c();
        this.database.f();
        try {
            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            this.deleteAllUsersStatement.a(stmt);
        }
    }

    @Override
    public c.b.f_2<User> getUser() {
        // There is no ORDER BY, so with several users, which row comes first is up to SQLite.
        final String _sql = "SELECT * FROM user";
        final i _statement = i.a(_sql, 0);
        return j.a(this.database, new String[]{"user"}, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor = UserDaoImpl.this.database.a(_statement);
                try {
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
                    // Only the first row is mapped. An empty table gives null.
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        _result.email = _cursor.getString(_cursorIndexOfEmail);
                        _result.firstname = _cursor.getString(_cursorIndexOfFirstname);
                        _result.lastname = _cursor.getString(_cursorIndexOfLastname);
                        _result.age = _cursor.getInt(_cursorIndexOfAge);
                        _result.description = _cursor.getString(_cursorIndexOfDescription);
                        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
                        _result.gender = _cursor.getInt(_cursorIndexOfGender);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsProfileCompleted);
                        // Any nonzero stored value reads as true.
                        _result.isProfileCompleted = _tmp != 0;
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
