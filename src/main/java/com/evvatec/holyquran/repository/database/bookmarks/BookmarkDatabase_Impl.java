/*
 * Concrete Room database for the single bookmarks table. When the database is first opened, Room
 * calls createOpenHelper. The delegate then creates the tables on a new file, or runs migrations
 * on an old one, and checks the table against the expected schema. Finally, onOpen stores the
 * connection and starts the invalidation tracker. The DAO is built lazily on this instance, and
 * clearAllTables empties the table and compacts the file.
 */
package com.evvatec.holyquran.repository.database.bookmarks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BookmarkDao;
import unnamed.BookmarkDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class BookmarkDatabase_Impl extends BookmarkDatabase {
   /**
    * Volatile so that the unlocked read in getBookmarkDao sees a fully built DAO published by
    * another thread.
    */
   public volatile BookmarkDao _bookmarkDao;

   @Override
   public BookmarkDao getBookmarkDao() {
      // Fast path with no lock once the DAO exists; the check is repeated under the lock so two
      // threads never build two DAOs.
      if (_bookmarkDao != null) {
         return _bookmarkDao;
      }
      synchronized (this) {
         if (_bookmarkDao == null) {
            _bookmarkDao = new BookmarkDao_Impl(this);
         }
         return _bookmarkDao;
      }
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // Only tbl_bookmarks is observed, with no shadow tables or view mappings, so DAO queries
      // that watch data are told only of changes to that table.
      return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "tbl_bookmarks");
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // RoomOpenHelper compares the identity hash stored in the file with the first string and
      // also accepts the second, legacy hash. Any other value makes the open fail.
      RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(SCHEMA_VERSION) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // These columns must agree with onValidateSchema below, or opening the database fails
            // validation.
            db.execSQL(CREATE_BOOKMARKS_TABLE);
            // Room keeps the schema's identity hash in row 42 of this table and reads it back on
            // every open.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must stay the same as the first hash given to RoomOpenHelper below,
            // since both identify this schema.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb094d8f46f1c84fed6e73a780bab45a')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `tbl_bookmarks`");
            // Registered callbacks are not supported; fail if any exist.
            if (BookmarkDatabase_Impl.this.mCallbacks != null
                  && BookmarkDatabase_Impl.this.mCallbacks.size() > 0) {
               throw null;
            }
         }

         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            if (BookmarkDatabase_Impl.this.mCallbacks != null
                  && BookmarkDatabase_Impl.this.mCallbacks.size() > 0) {
               throw null;
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // The connection must be stored before the invalidation tracker starts, because the
            // tracker works through this database.
            BookmarkDatabase_Impl.this.mDatabase = db;
            BookmarkDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (BookmarkDatabase_Impl.this.mCallbacks != null
                  && BookmarkDatabase_Impl.this.mCallbacks.size() > 0) {
               throw null;
            }
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes full-text-search sync triggers before migrations run, so they cannot fire
            // against tables that are changing.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Column arguments are name, type, not-null, primary-key position, default and origin.
            // For example, _id is key position 1, and sort_id is not-null with default "1",
            // matching DEFAULT 1 in the create statement.
            HashMap columns = new HashMap<>(7);
            columns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
            columns.put("sura_id", new TableInfo.Column("sura_id", "INTEGER", true, 0, null, 1));
            columns.put("aya_id", new TableInfo.Column("aya_id", "INTEGER", true, 0, null, 1));
            columns.put("sura_name_ar", new TableInfo.Column("sura_name_ar", "TEXT", true, 0, null, 1));
            columns.put("sura_name_en", new TableInfo.Column("sura_name_en", "TEXT", true, 0, null, 1));
            columns.put("custom_text", new TableInfo.Column("custom_text", "TEXT", false, 0, null, 1));
            columns.put("sort_id", new TableInfo.Column("sort_id", "INTEGER", true, 0, "1", 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("tbl_bookmarks", columns, foreignKeys, indices);
            // Reads the actual table from the file, so a table written by any other code is
            // checked by the same rules.
            TableInfo existing = TableInfo.read(db, "tbl_bookmarks");
            // On a mismatch, RoomOpenHelper refuses to open the database and reports this message
            // with both descriptions.
            if (!expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(false,
                     "tbl_bookmarks(com.evvatec.holyquran.repository.database.bookmarks.Bookmark).\n Expected:\n"
                     + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "cb094d8f46f1c84fed6e73a780bab45a", "e56126bc8887b813cc86dd387461a8ad");
      // The helper opens the file under the name given to the Room builder, with the callback
      // above driving creation, migration and validation.
      SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(callback)
            .build();
      return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
   }

   @Override
   public void clearAllTables() {
      // Deletes every bookmark row inside one transaction, then checkpoints the write-ahead log
      // and, outside a transaction, compacts the file.
      super.assertNotMainThread();
      // Opening the writable database here may run creation or migration first.
      final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // Going through the database's own transaction methods keeps the invalidation tracker
         // informed of the delete.
         super.beginTransaction();
         db.execSQL("DELETE FROM `tbl_bookmarks`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs after endTransaction, so the checkpoint writes the committed delete from the
         // write-ahead log into the main file.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
         // outer one.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public List getAutoMigrations(Map autoMigrationSpecs) {
      // No automatic migrations are declared; version changes rely on the migrations added to the
      // builder.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public Map getRequiredTypeConverters() {
      // Maps the DAO class to the type converters it needs, so Room can check that each converter
      // was supplied.
      HashMap map = new HashMap<>();
      map.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
      return map;
   }
}
