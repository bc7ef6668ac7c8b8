/*
 * Stores category rows in the categories table and reads them back as a live stream. The
 * constructor builds prepared-statement helpers against one RoomDatabase, and each write method
 * wraps its statement in a beginTransaction(), setTransactionSuccessful(), endTransaction()
 * sequence on that same database. getAllCategories returns a Flowable whose callable queries the
 * whole table and maps each cursor row into a Categories object. The insert adapter replaces
 * conflicting rows, and setUserSelected only ever sets the flag to 1.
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

import com.nordenor.model.Categories;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public class CategoriesDaoImpl implements CategoriesDao {
    private final RoomDatabase database;

    /**
     * Writes through INSERT OR REPLACE, so a row that clashes on a unique or primary key is
     * overwritten instead of making the insert fail.
     */
    private final EntityInsertionAdapter<Categories> insertionAdapterOfCategories;

    private final EntityDeletionOrUpdateAdapter<Categories> updateAdapterOfCategories;

    private final SharedSQLiteStatement deleteAllCategoriesStatement;

    private final SharedSQLiteStatement setUserSelectedStatement;

    public CategoriesDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfCategories = new EntityInsertionAdapter<Categories>(database) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Categories value) {
                // Parameter positions are 1-based and follow the column order in createQuery():
                // id, name, image, isUserSelect. Null strings are bound as SQL NULL rather than
                // skipped.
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
                // The boolean is stored as the integer 1 or 0, which the read path turns back into
                // a boolean.
                stmt.bindLong(4, value.isUserSelect ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `categories`(`id`,`name`,`image`,`isUserSelect`) VALUES (?,?,?,?)";
            }
        };
        this.updateAdapterOfCategories = new EntityDeletionOrUpdateAdapter<Categories>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement and undo its changes
                // instead of replacing another row.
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
                // The id is bound twice: position 1 is the new value and position 5 feeds the
                // WHERE clause, so a Categories with id 5 updates row 5 and keeps that key.
                stmt.bindLong(5, value.id);
            }
        };
        // SharedSQLiteStatement compiles the SQL once and lets later calls reuse it through
        // acquire() and release().
        this.deleteAllCategoriesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM categories";
                return query;
            }
        };
        this.setUserSelectedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows matching the bound id change, and the flag is only set, never cleared.
                // An id with no row updates nothing and raises no error.
                final String query = "UPDATE categories SET isUserSelect=1 WHERE id=?";
                return query;
            }
        };
    }

    @Override
    public void insertCategories(final List<Categories> categories) {
        // setTransactionSuccessful() comes after the whole batch inside try, so it is skipped if any row throws. endTransaction() in
        // finally runs either way.
        this.database.beginTransaction();
        try {
            this.insertionAdapterOfCategories.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the try and handed back in finally after endTransaction(), even when
        // execution throws.
        final SupportSQLiteStatement stmt = this.deleteAllCategoriesStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllCategoriesStatement.release(stmt);
        }
    }

    // Marks the category with the given id as selected by the user.
    @Override
    public void setUserSelected(int categoryId) {
        final SupportSQLiteStatement stmt = this.setUserSelectedStatement.acquire();
        this.database.beginTransaction();
        try {
            // Binding on every call overwrites whatever id the reused statement held from an
            // earlier call.
            stmt.bindLong(1, categoryId);
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.setUserSelectedStatement.release(stmt);
        }
    }

    @Override
    public Flowable<List<Categories>> getAllCategories() {
        final String _sql = "SELECT * FROM categories";
        // The second argument is the number of bind parameters, zero because the SQL has no
        // placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Naming the table makes the Flowable run the callable again whenever Room sees the
        // categories table change, so every emission is a fresh full list.
        return RxRoom.createFlowable(this.database, new String[]{"categories"}, new Callable<List<Categories>>() {
            @Override
            public List<Categories> call() throws Exception {
                // Unlike the other reads in these DAOs, this query runs between beginTransaction() and endTransaction(). setTransactionSuccessful()
                // is called only after every row has been copied.
                CategoriesDaoImpl.this.database.beginTransaction();
                try {
                    final Cursor _cursor = CategoriesDaoImpl.this.database.query(_statement);
                    try {
                        // Column indexes are resolved once before the loop and reused for each
                        // row. getColumnIndexOrThrow throws IllegalArgumentException if a column
                        // is absent.
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                        final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                        final int _cursorIndexOfIsUserSelect = _cursor.getColumnIndexOrThrow("isUserSelect");
                        // The list is presized to the row count, and an empty table yields an
                        // empty list, not null.
                        final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Categories _item;
                            _item = new Categories();
                            _item.id = _cursor.getInt(_cursorIndexOfId);
                            _item.name = _cursor.getString(_cursorIndexOfName);
                            _item.image = _cursor.getString(_cursorIndexOfImage);
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsUserSelect);
                            // Any nonzero value counts as selected, so a stored 2 would also map
                            // to true.
                            _item.isUserSelect = _tmp != 0;
                            _result.add(_item);
                        }
                        CategoriesDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before endTransaction() runs in the outer finally.
                        _cursor.close();
                    }
                } finally {
                    CategoriesDaoImpl.this.database.endTransaction();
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
