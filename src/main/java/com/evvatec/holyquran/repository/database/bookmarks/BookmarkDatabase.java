package com.evvatec.holyquran.repository.database.bookmarks;

import android.content.Context;

import unnamed.BaseDatabase;
import unnamed.BookmarkDao;
import unnamed.ConstructorMarker;
import unnamed.DatabaseFactory;
import unnamed.KotlinIntrinsics;
import unnamed.SafeScope;

public abstract class BookmarkDatabase extends BaseDatabase {
    /**
     * Volatile so that threads reading it without the lock see a database that was fully built
     * under the lock.
     */
    public static volatile BookmarkDatabase instance;
    // Companion object
    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final BookmarkDatabase getDatabase(Context context, SafeScope scope) {
            KotlinIntrinsics.checkParameterNotNull(context, "context");
            KotlinIntrinsics.checkParameterNotNull(scope, "scope");
            BookmarkDatabase database = BookmarkDatabase.instance;
            if (database == null) {
                synchronized (this) {
                    Migration1To2 migration = new Migration1To2();
                    // The application context keeps the long-lived database from holding a
                    // shorter-lived component.
                    Context applicationContext = context.getApplicationContext();
                    KotlinIntrinsics.checkExpressionNotNull(applicationContext, "context.applicationContext");
                    // Renaming "DB_locallib" would open a different, empty database file instead
                    // of the existing one.
                    database = (BookmarkDatabase) DatabaseFactory.builder(applicationContext, BookmarkDatabase.class, "DB_locallib")
                            .addMigration(migration)
                            .build();
                    BookmarkDatabase.instance = database;
                }
            }
            return database;
        }
    }


    public abstract BookmarkDao getBookmarkDao();
}
