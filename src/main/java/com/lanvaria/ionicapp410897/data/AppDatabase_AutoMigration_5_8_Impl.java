/*
 * Takes a version 5 database straight to version 8 in a single migration. It runs the statements
 * of the 5-to-6, 6-to-7 and 7-to-8 steps in that order, so an install at 5 needs no intermediate
 * steps.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_5_8_Impl extends Migration {
  public AppDatabase_AutoMigration_5_8_Impl() {
    super(5, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // This ALTER has no existence guard, unlike the two CREATE statements after it. SQLite rejects
    // it if voicePhoneNumbers already has a nickname column.
    db.execSQL("ALTER TABLE `voicePhoneNumbers` ADD COLUMN `nickname` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `recent_devices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER NOT NULL, `locationUid` TEXT NOT NULL, `userUid` TEXT NOT NULL, `locationName` TEXT NOT NULL, `itemIconType` TEXT NOT NULL, `avatarUrl` TEXT, `isPrivate` INTEGER, `subtitle` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
    // The table is keyed by uid. message and formattedTime must be non-null, and the remaining
    // columns accept NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `conversationsWithFailedMessage` (`uid` TEXT NOT NULL, `message` TEXT NOT NULL, `time` TEXT, `formattedTime` TEXT NOT NULL, `assignedUserName` TEXT, `assignedUserAvatarUrl` TEXT, `channelUniqueIdentifier` TEXT, `name` TEXT, PRIMARY KEY(`uid`))");
  }
}
