/*
 * Takes version 1 directly to 4 by creating voiceDevices and voicePhoneNumbers. Unlike the 1→2 and
 * 1→3 paths, extension is a nullable INTEGER here, which is the same shape the 2→4 and 3→4 paths
 * rebuild the table into.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_1_4_Impl extends Migration {
  public AppDatabase_AutoMigration_1_4_Impl() {
    super(1, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `voiceDevices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER, `locationUid` TEXT NOT NULL, `type` TEXT NOT NULL, `latestUsed` INTEGER, PRIMARY KEY(`uid`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `voicePhoneNumbers` (`uid` TEXT NOT NULL, `locationUid` TEXT NOT NULL, `number` TEXT NOT NULL, `lastUsed` INTEGER, PRIMARY KEY(`uid`))");
  }
}
