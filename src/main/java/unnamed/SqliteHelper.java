package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evvatec.holyquran.repository.database.bookmarks.BookmarkDatabase;

/**
 * The raw SQLite side of the bookmarks file (RawBookmarkDatabase). It opens the same file, table and
 * version as Room's BookmarkDatabase, so both see the same rows. It never writes Room's
 * room_master_table: when this helper makes the file, Room checks the table's schema on its first
 * open and then records its identity hash.
 */
public class SqliteHelper extends SQLiteOpenHelper {
    /** The file Room opens too (BookmarkDatabase.Companion.getDatabase). */
    public static final String DATABASE_NAME = "DB_locallib";

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, BookmarkDatabase.SCHEMA_VERSION);
        // Room opens the file in write-ahead-log mode; the same mode here keeps the two
        // connections from switching the journal mode back and forth.
        setWriteAheadLoggingEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Exactly Room's table, which Room's schema check compares column by column.
        db.execSQL(BookmarkDatabase.CREATE_BOOKMARKS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Room's migrations (Migration1To2) own version changes; the rows stay.
    }
}
