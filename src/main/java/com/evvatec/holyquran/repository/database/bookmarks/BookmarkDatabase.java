package com.evvatec.holyquran.repository.database.bookmarks;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import unnamed.BookmarkDao;

public abstract class BookmarkDatabase extends RoomDatabase {
    /**
     * Volatile so that threads reading it without the lock see a database that was fully built
     * under the lock.
     */
    public static volatile BookmarkDatabase instance;
    /**
     * Schema version of the file "DB_locallib", for Room (BookmarkDatabase_Impl) and for the raw
     * helper (unnamed.SqliteHelper) alike: if they differ, one of them refuses to open the file.
     */
    public static final int SCHEMA_VERSION = 1;
    /**
     * The bookmarks table, created by whichever of Room and unnamed.SqliteHelper opens the file
     * first. It must match BookmarkDatabase_Impl's validation and identity hash exactly.
     */
    public static final String CREATE_BOOKMARKS_TABLE = "CREATE TABLE IF NOT EXISTS `tbl_bookmarks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `sura_id` INTEGER NOT NULL, `aya_id` INTEGER NOT NULL, `sura_name_ar` TEXT NOT NULL, `sura_name_en` TEXT NOT NULL, `custom_text` TEXT, `sort_id` INTEGER NOT NULL DEFAULT 1)";
    // Companion object
    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BookmarkDatabase getDatabase(Context context, CoroutineScope scope) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(scope, "scope");
            BookmarkDatabase database = BookmarkDatabase.instance;
            if (database == null) {
                synchronized (this) {
                    // Another thread may have built it while this one waited for the lock.
                    if (BookmarkDatabase.instance != null) {
                        return BookmarkDatabase.instance;
                    }
                    Migration1To2 migration = new Migration1To2();
                    // The application context keeps the long-lived database from holding a
                    // shorter-lived component.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    // Renaming "DB_locallib" would open a different, empty database file instead
                    // of the existing one.
                    database = (BookmarkDatabase) Room.databaseBuilder(applicationContext, BookmarkDatabase.class, "DB_locallib")
                            .addMigrations(migration)
                            // unnamed.SqliteHelper opens the same file in the same journal mode.
                            .setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                            .build();
                    BookmarkDatabase.instance = database;
                }
            }
            return database;
        }
    }


    public abstract BookmarkDao getBookmarkDao();
}
