/*
 * Upgrades schema version 6 to 7 by creating the recent_devices table, keyed by uid, when no table
 * with that name exists yet.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  public AppDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // avatarUrl, isPrivate, subtitle and phoneNumber are the only nullable columns. extension,
    // timestamp and all other columns require a value on every insert.
    db.execSQL("CREATE TABLE IF NOT EXISTS `recent_devices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER NOT NULL, `locationUid` TEXT NOT NULL, `userUid` TEXT NOT NULL, `locationName` TEXT NOT NULL, `itemIconType` TEXT NOT NULL, `avatarUrl` TEXT, `isPrivate` INTEGER, `subtitle` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
  }
}
