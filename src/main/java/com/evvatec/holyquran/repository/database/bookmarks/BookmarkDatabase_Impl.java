package com.evvatec.holyquran.repository.database.bookmarks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BookmarkDao;
import unnamed.BookmarkDao_Impl;
import unnamed.ChangeTracker;
import unnamed.DatabaseCallback;
import unnamed.DatabaseConfig;
import unnamed.DatabaseUtil;
import unnamed.SchemaMigration;
import unnamed.SchemaOpenCallback;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.TableSchema;

public final class BookmarkDatabase_Impl extends BookmarkDatabase {
   public volatile BookmarkDao _bookmarkDao;

   @Override
   public BookmarkDao getBookmarkDao() {
      // The unlocked read skips the lock once the DAO exists. The re-check under the lock keeps it
      // to one instance per database.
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
   public ChangeTracker createInvalidationTracker() {
      // tbl_bookmarks is the only table observed for changes. There are no views or shadow tables.
      return new ChangeTracker(this, new HashMap(0), new HashMap(0), "tbl_bookmarks");
   }

   @Override
   public SqlOpenHelper createOpenHelper(DatabaseConfig configuration) {
      SchemaOpenCallback callback = new SchemaOpenCallback(configuration, new SchemaOpenCallback.Delegate(1) {
         @Override
         public void createAllTables(SqlDatabase db) {
            // These columns must agree with validateSchema below, or opening the database fails
            // validation.
            db.execSql("CREATE TABLE IF NOT EXISTS `tbl_bookmarks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `sura_id` INTEGER NOT NULL, `aya_id` INTEGER NOT NULL, `sura_name_ar` TEXT NOT NULL, `sura_name_en` TEXT NOT NULL, `custom_text` TEXT, `sort_id` INTEGER NOT NULL DEFAULT 1)");
            db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must stay the same as the first hash given to SchemaOpenCallback below,
            // since both identify this schema.
            db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb094d8f46f1c84fed6e73a780bab45a')");
         }

         @Override
         public void dropAllTables(SqlDatabase db) {
            db.execSql("DROP TABLE IF EXISTS `tbl_bookmarks`");
            // Registered callbacks are not supported; fail if any exist.
            if (BookmarkDatabase_Impl.this.callbacks != null
                  && BookmarkDatabase_Impl.this.callbacks.size() > 0) {
               DatabaseCallback.cast(BookmarkDatabase_Impl.this.callbacks.get(0));
               throw null;
            }
         }

         @Override
         public void onCreate(SqlDatabase db) {
            if (BookmarkDatabase_Impl.this.callbacks != null
                  && BookmarkDatabase_Impl.this.callbacks.size() > 0) {
               DatabaseCallback.cast(BookmarkDatabase_Impl.this.callbacks.get(0));
               throw null;
            }
         }

         @Override
         public void onOpen(SqlDatabase db) {
            // Stored before the tracker is set up, so the tracker works on this open connection.
            BookmarkDatabase_Impl.this.currentDatabase = db;
            BookmarkDatabase_Impl.this.initInvalidationTracker(db);
            if (BookmarkDatabase_Impl.this.callbacks != null
                  && BookmarkDatabase_Impl.this.callbacks.size() > 0) {
               DatabaseCallback.cast(BookmarkDatabase_Impl.this.callbacks.get(0));
               throw null;
            }
         }

         @Override
         public void onPostMigrate(SqlDatabase db) {
         }

         @Override
         public void onPreMigrate(SqlDatabase db) {
            DatabaseUtil.prepareMigration(db);
         }

         @Override
         public SchemaOpenCallback.ValidationResult validateSchema(SqlDatabase db) {
            HashMap columns = new HashMap<>(7);
            columns.put("_id", new TableSchema.Column("_id", "INTEGER", false, 1, null, 1));
            columns.put("sura_id", new TableSchema.Column("sura_id", "INTEGER", true, 0, null, 1));
            columns.put("aya_id", new TableSchema.Column("aya_id", "INTEGER", true, 0, null, 1));
            columns.put("sura_name_ar", new TableSchema.Column("sura_name_ar", "TEXT", true, 0, null, 1));
            columns.put("sura_name_en", new TableSchema.Column("sura_name_en", "TEXT", true, 0, null, 1));
            columns.put("custom_text", new TableSchema.Column("custom_text", "TEXT", false, 0, null, 1));
            // "1" mirrors DEFAULT 1 in the CREATE TABLE statement, because the default value is
            // part of the comparison.
            columns.put("sort_id", new TableSchema.Column("sort_id", "INTEGER", true, 0, "1", 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet indices = new HashSet<>(0);
            TableSchema expected = new TableSchema("tbl_bookmarks", columns, foreignKeys, indices);
            TableSchema existing = TableSchema.read(db, "tbl_bookmarks");
            if (!expected.equals(existing)) {
               // The failure message carries both schemas, so the column that differs can be
               // found.
               return new SchemaOpenCallback.ValidationResult(false,
                     "tbl_bookmarks(com.evvatec.holyquran.repository.database.bookmarks.Bookmark).\n Expected:\n"
                     + expected + "\n Found:\n" + existing);
            }
            return new SchemaOpenCallback.ValidationResult(true, null);
         }
      }, "cb094d8f46f1c84fed6e73a780bab45a", "e56126bc8887b813cc86dd387461a8ad");
      SqlOpenHelper.Configuration openHelperConfig = SqlOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(callback)
            .build();
      return configuration.openHelperFactory.create(openHelperConfig);
   }

   @Override
   public List getAutoMigrations(Map autoMigrationSpecs) {
      // There are no automatic migrations, so version changes rely on added migrations such as
      // Migration1To2.
      return Arrays.asList(new SchemaMigration[0]);
   }

   @Override
   public Set getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public Map getDaoMap() {
      HashMap map = new HashMap<>();
      map.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
      return map;
   }
}
