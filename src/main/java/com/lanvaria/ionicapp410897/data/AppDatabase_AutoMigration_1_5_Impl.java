/*
 * Takes version 1 directly to 5: adds a channelType column to conversations, then creates
 * voiceDevices with a nullable extension and creates voicePhoneNumbers.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_1_5_Impl extends Migration {
  public AppDatabase_AutoMigration_1_5_Impl() {
    super(1, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The ALTER needs conversations to exist already at version 1, and every existing row gets
    // NULL for the new channelType column.
    db.execSQL("ALTER TABLE `conversations` ADD COLUMN `channelType` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `voiceDevices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER, `locationUid` TEXT NOT NULL, `type` TEXT NOT NULL, `latestUsed` INTEGER, PRIMARY KEY(`uid`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `voicePhoneNumbers` (`uid` TEXT NOT NULL, `locationUid` TEXT NOT NULL, `number` TEXT NOT NULL, `lastUsed` INTEGER, PRIMARY KEY(`uid`))");
  }
}
