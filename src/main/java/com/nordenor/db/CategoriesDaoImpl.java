package com.nordenor.db;

import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.arch.b.b.k;
import android.database.Cursor;

import com.nordenor.model.Categories;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CategoriesDaoImpl implements CategoriesDao {
    private final f_2 database;

    private final c_2<Categories> insertionAdapterOfCategories;

    private final b_2<Categories> updateAdapterOfCategories;

    private final k deleteAllCategoriesStatement;

    private final k setUserSelectedStatement;

    public CategoriesDaoImpl(final f_2 database) {
        this.database = database;
        this.insertionAdapterOfCategories = new c_2<Categories>(database) {
            @Override
            public void a(final android.arch.b.a.f_2 stmt, final Categories value) {
                // Positions 1 to 4 follow the column order in the INSERT below. Reordering one
                // without the other puts values in the wrong columns.
                stmt.a(1, value.id);
                // A null name or image takes the one-argument call, so the column is stored as
                // NULL.
                if (value.name == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.name);
                }
                if (value.image == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.image);
                }
                // The boolean is stored as 1 or 0. The read treats any nonzero value as true.
                stmt.a(4, value.isUserSelect ? 1L : 0L);
            }

            @Override
            public String a() {
                // OR REPLACE overwrites a row whose id already exists, so inserting the same list
                // twice leaves one row per id.
                return "INSERT OR REPLACE INTO `categories`(`id`,`name`,`image`,`isUserSelect`) VALUES (?,?,?,?)";
            }
        };
        this.updateAdapterOfCategories = new b_2<Categories>(database) {
            @Override
            public String a() {
                // The fifth placeholder is the id matched by WHERE, bound after the four SET
                // values.
                return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`image` = ?,`isUserSelect` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllCategoriesStatement = new k(database) {
            @Override
            public String a() {
                final String query = "DELETE FROM categories";
                return query;
            }
        };
        this.setUserSelectedStatement = new k(database) {
            @Override
            public String a() {
                final String query = "UPDATE categories SET isUserSelect=1 WHERE id=?";
                return query;
            }
        };
    }

    @Override
    public void insertCategories(final List<Categories> categories) {
        // h() comes after the whole batch inside try, so it is skipped if any row throws. g() in
        // finally runs either way.
        this.database.f();
        try {
            this.insertionAdapterOfCategories.a(categories);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the try and handed back in finally after g(), even when
        // execution throws.
        final android.arch.b.a.f_2 stmt = this.deleteAllCategoriesStatement.c();
        this.database.f();
        try {
            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            this.deleteAllCategoriesStatement.a(stmt);
        }
    }

    // Marks the category with the given id as selected by the user.
    @Override
    public void deleteCategory(int categoryId) {
        final android.arch.b.a.f_2 stmt = this.setUserSelectedStatement.c();
        this.database.f();
        try {
            // The id goes into the single placeholder. An id with no matching row changes nothing,
            // and this statement never sets the flag back to 0.
            stmt.a(1, categoryId);
            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            this.setUserSelectedStatement.a(stmt);
        }
    }

    @Override
    public c.b.f_2<List<Categories>> getAllCategories() {
        final String _sql = "SELECT * FROM categories";
        final i _statement = i.a(_sql, 0);
        return j.a(this.database, new String[]{"categories"}, new Callable<List<Categories>>() {
            @Override
            public List<Categories> call() throws Exception {
                // Unlike the other reads in these DAOs, this query runs between f() and g(). h()
                // is called only after every row has been copied.
                CategoriesDaoImpl.this.database.f();
                try {
                    final Cursor _cursor = CategoriesDaoImpl.this.database.a(_statement);
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                        // missing, so a schema without one of these fails before any row is read.
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                        final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                        final int _cursorIndexOfIsUserSelect = _cursor.getColumnIndexOrThrow("isUserSelect");
                        // The list is sized from getCount(). An empty table yields an empty list,
                        // never null.
                        final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Categories _item;
                            _item = new Categories();
                            _item.id = _cursor.getInt(_cursorIndexOfId);
                            // name and image come back null when the stored column is NULL.
                            _item.name = _cursor.getString(_cursorIndexOfName);
                            _item.image = _cursor.getString(_cursorIndexOfImage);
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsUserSelect);
                            _item.isUserSelect = _tmp != 0;
                            _result.add(_item);
                        }
                        CategoriesDaoImpl.this.database.h();
                        return _result;
                    } finally {
                        // The cursor is closed before g() runs in the outer finally.
                        _cursor.close();
                    }
                } finally {
                    CategoriesDaoImpl.this.database.g();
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
