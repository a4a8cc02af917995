/*
 * Moves an AppDatabase schema from version 1 straight to 2 by creating the voiceDevices table. The
 * table is keyed by uid, with extension required and latestUsed optional.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `voiceDevices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER NOT NULL, `locationUid` TEXT NOT NULL, `type` TEXT NOT NULL, `latestUsed` INTEGER, PRIMARY KEY(`uid`))");
  }
}
