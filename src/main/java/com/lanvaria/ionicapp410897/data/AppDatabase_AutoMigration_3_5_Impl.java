/*
 * Moves version 3 to 5 in two changes: it adds a nullable channelType column to conversations and
 * rebuilds voiceDevices with a nullable extension. voicePhoneNumbers is left untouched, because
 * both the 1→3 and 2→3 paths already create it.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_3_5_Impl extends Migration {
  public AppDatabase_AutoMigration_3_5_Impl() {
    super(3, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `conversations` ADD COLUMN `channelType` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_voiceDevices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER, `locationUid` TEXT NOT NULL, `type` TEXT NOT NULL, `latestUsed` INTEGER, PRIMARY KEY(`uid`))");
    // Rows are copied as they are: a device row with extension 12 keeps 12, and the rebuilt column
    // only lets later rows store NULL.
    db.execSQL("INSERT INTO `_new_voiceDevices` (`uid`,`displayName`,`extension`,`locationUid`,`type`,`latestUsed`) SELECT `uid`,`displayName`,`extension`,`locationUid`,`type`,`latestUsed` FROM `voiceDevices`");
    db.execSQL("DROP TABLE `voiceDevices`");
    db.execSQL("ALTER TABLE `_new_voiceDevices` RENAME TO `voiceDevices`");
  }
}
