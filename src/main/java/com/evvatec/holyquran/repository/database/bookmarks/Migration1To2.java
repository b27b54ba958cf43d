/*
 * Room migration from schema version 1 to 2 that leaves tables and data unchanged; migrate only
 * checks its argument.
 */
package com.evvatec.holyquran.repository.database.bookmarks;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration1To2 extends Migration {
   public Migration1To2() {
      super(1, 2);
   }

   // Nothing to change when going from version 1 to 2.
   @Override
   public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
   }
}
