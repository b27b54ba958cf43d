package com.evvatec.holyquran.repository.database.bookmarks;

import unnamed.KotlinIntrinsics;
import unnamed.SchemaMigration;
import unnamed.SqlDatabase;

/**
 * Lets a version-1 database open at version 2 with its rows kept.
 */
public final class Migration1To2 extends SchemaMigration {
   public Migration1To2() {
      super(1, 2);
   }

   // Nothing to change when going from version 1 to 2.
   @Override
   public void migrate(SqlDatabase database) {
      KotlinIntrinsics.checkParameterNotNull(database, "database");
   }
}
