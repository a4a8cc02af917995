/*
 * Moves a version 5 database straight to version 7 in one migration. It runs the statement of the
 * 5-to-6 step first and then the statement of the 6-to-7 step.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_5_7_Impl extends Migration {
  public AppDatabase_AutoMigration_5_7_Impl() {
    super(5, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `voicePhoneNumbers` ADD COLUMN `nickname` TEXT DEFAULT NULL");
    // IF NOT EXISTS makes this a no-op when recent_devices is already present. The uid primary key
    // allows one row per uid.
    db.execSQL("CREATE TABLE IF NOT EXISTS `recent_devices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER NOT NULL, `locationUid` TEXT NOT NULL, `userUid` TEXT NOT NULL, `locationName` TEXT NOT NULL, `itemIconType` TEXT NOT NULL, `avatarUrl` TEXT, `isPrivate` INTEGER, `subtitle` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
  }
}
