/*
 * Takes a version 6 database directly to version 8. It creates recent_devices and then
 * conversationsWithFailedMessage, matching the 6-to-7 and 7-to-8 steps run back to back.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_6_8_Impl extends Migration {
  public AppDatabase_AutoMigration_6_8_Impl() {
    super(6, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Both statements use IF NOT EXISTS, so a table that already exists under either name is left
    // untouched rather than raising an error.
    db.execSQL("CREATE TABLE IF NOT EXISTS `recent_devices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER NOT NULL, `locationUid` TEXT NOT NULL, `userUid` TEXT NOT NULL, `locationName` TEXT NOT NULL, `itemIconType` TEXT NOT NULL, `avatarUrl` TEXT, `isPrivate` INTEGER, `subtitle` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `conversationsWithFailedMessage` (`uid` TEXT NOT NULL, `message` TEXT NOT NULL, `time` TEXT, `formattedTime` TEXT NOT NULL, `assignedUserName` TEXT, `assignedUserAvatarUrl` TEXT, `channelUniqueIdentifier` TEXT, `name` TEXT, PRIMARY KEY(`uid`))");
  }
}
