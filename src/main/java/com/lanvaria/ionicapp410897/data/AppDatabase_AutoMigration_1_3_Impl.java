/*
 * Takes schema version 1 directly to 3 by creating both voiceDevices and voicePhoneNumbers. IF NOT
 * EXISTS makes each statement do nothing when its table is already present, and in this path
 * voiceDevices keeps extension NOT NULL.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_1_3_Impl extends Migration {
  public AppDatabase_AutoMigration_1_3_Impl() {
    super(1, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `voiceDevices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER NOT NULL, `locationUid` TEXT NOT NULL, `type` TEXT NOT NULL, `latestUsed` INTEGER, PRIMARY KEY(`uid`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `voicePhoneNumbers` (`uid` TEXT NOT NULL, `locationUid` TEXT NOT NULL, `number` TEXT NOT NULL, `lastUsed` INTEGER, PRIMARY KEY(`uid`))");
  }
}
