/*
 * Runs BookmarkDao's statements against a RoomDatabase. The constructor prepares the INSERT once,
 * along with one reusable statement each for the two deletes and the position update. The write
 * methods hand Callables to CoroutinesRoom.execute, which runs them off the caller's thread and
 * resumes the suspended caller with the result. observeAll builds a flow that reruns its SELECT
 * whenever Room's invalidation tracker reports a write to tbl_bookmarks. Writes made through this
 * DAO therefore make an active observeAll collection emit a fresh list.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * BookmarkDao over Room 2.6.1, written by hand in the shape Room's annotation processor gives
 * (this build runs none). Suspending calls run through CoroutinesRoom.execute, the list flow
 * through CoroutinesRoom.createFlow, which re-queries when Room changes tbl_bookmarks.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
    /**
     * The database every statement, transaction and flow of this DAO runs against.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and lends the same statement out through
     * acquire. Every acquire must be matched by a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

    public BookmarkDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict, such as an _id already in the table, roll
                // back the statement and throw. insert then fails rather than replacing the
                // existing row.
                return "INSERT OR ABORT INTO `tbl_bookmarks` (`_id`,`sura_id`,`aya_id`,`sura_name_ar`,`sura_name_en`,`custom_text`,`sort_id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Bookmark entity) {
                // A null id binds NULL, which leaves the key to the database. A set id keeps that
                // exact key, and a duplicate then aborts as above.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                // The bind indexes 1 to 7 follow the column order of the INSERT text, so a new
                // column must be added to both in the same place.
                statement.bindLong(2, entity.getSurahNumber());
                statement.bindLong(3, entity.getAyahNumber());
                statement.bindString(4, entity.getSuraNameAr());
                statement.bindString(5, entity.getSuraNameEn());
                // custom_text is the only nullable string. The two names are bound with bindString
                // directly.
                if (entity.getCustomText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCustomText());
                }
                statement.bindLong(7, entity.getPosition());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM tbl_bookmarks WHERE sura_id = ? AND aya_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM tbl_bookmarks";
            }
        };
        this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // The placeholders run sort_id then _id, so updatePosition binds position first
                // and id second.
                return "UPDATE tbl_bookmarks SET sort_id = ? WHERE _id = ?";
            }
        };
    }

    @Override
    public Object insert(final Bookmark bookmark, final Continuation<? super Long> $completion) {
        // A Java override of a suspend fun returns Object, either the result or the suspension
        // marker. Passing true runs the Callable on Room's transaction dispatcher.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The explicit transaction makes the insert commit only when
                // setTransactionSuccessful has run. If insertAndReturnId throws, endTransaction
                // rolls it back.
                __db.beginTransaction();
                try {
                    // The returned value is the new row id. For a row given id 5, it returns 5.
                    final long _result = __insertionAdapterOfBookmark.insertAndReturnId(bookmark);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final int suraId, final int ayaId, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                // A sura and aya with no bookmark deletes nothing and yields 0. Duplicated rows
                // for the same aya are all removed and counted.
                _stmt.bindLong(1, suraId);
                _stmt.bindLong(2, ayaId);
                return executeUpdateDelete(__preparedStmtOfDelete, _stmt);
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                return executeUpdateDelete(__preparedStmtOfDeleteAll, _stmt);
            }
        }, $completion);
    }

    @Override
    public Object updatePosition(final int id, final int position, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // An id that matches no row yields 0, and the list order stays unchanged.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
                _stmt.bindLong(1, position);
                _stmt.bindLong(2, id);
                return executeUpdateDelete(__preparedStmtOfUpdatePosition, _stmt);
            }
        }, $completion);
    }

    /** Runs a bound UPDATE or DELETE in a transaction and hands the statement back to its holder. */
    private int executeUpdateDelete(SharedSQLiteStatement holder, SupportSQLiteStatement _stmt) {
        // The outer finally returns the statement to its holder even when the update or the
        // transaction throws, so the next acquire can reuse it.
        try {
            __db.beginTransaction();
            try {
                // Returns the number of rows changed or deleted. For deleteAll on three bookmarks
                // this is 3.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            holder.release(_stmt);
        }
    }

    @Override
    public Flow<List<Bookmark>> observeAll() {
        // Ordering by sort_id, then by _id, gives rows with equal positions a stable order. For
        // example, rows (sort 0, id 9), (sort 1, id 2) and (sort 1, id 5) come out as 9, 2, 5.
        final String _sql = "SELECT * FROM tbl_bookmarks ORDER BY sort_id, _id";
        // The query takes zero bind arguments. It is acquired once per flow and reused for every
        // re-query the flow runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the read runs without a transaction. The table array names what the
        // invalidation tracker watches, and a write to tbl_bookmarks reruns call() and emits a new
        // list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"tbl_bookmarks"}, new Callable<List<Bookmark>>() {
            @Override
            public List<Bookmark> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name on each run, so the column order of SELECT *
                    // does not matter. A missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfSuraId = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_id");
                    final int _cursorIndexOfAyaId = CursorUtil.getColumnIndexOrThrow(_cursor, "aya_id");
                    final int _cursorIndexOfSuraNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name_ar");
                    final int _cursorIndexOfSuraNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name_en");
                    final int _cursorIndexOfCustomText = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_text");
                    final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // not null.
                    final List<Bookmark> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Only _id and custom_text are checked for NULL, matching the two nullable
                        // constructor parameters.
                        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCustomText = _cursor.isNull(_cursorIndexOfCustomText) ? null : _cursor.getString(_cursorIndexOfCustomText);
                        _result.add(new Bookmark(
                                _cursor.getInt(_cursorIndexOfSuraId),
                                _cursor.getInt(_cursorIndexOfAyaId),
                                _cursor.getString(_cursorIndexOfSuraNameAr),
                                _cursor.getString(_cursorIndexOfSuraNameEn),
                                _tmpCustomText,
                                _tmpId,
                                _cursor.getInt(_cursorIndexOfSortId)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when a column lookup or read throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this Callable is finalized, because the
                // flow may run it many times before then.
                _statement.release();
            }
        });
    }

    /** The type converters this DAO needs: none. */
    public static List<Class<?>> getRequiredConverters() {
        // Returns an empty list because no Room type converters are involved: every column maps to
        // an Int or a String directly.
        return Collections.emptyList();
    }
}
