/*
 * Upgrades schema version 7 to 8 by creating the conversationsWithFailedMessage table, keyed by
 * uid, if it is absent.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_7_8_Impl extends Migration {
  public AppDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // This matches the third statement of the 5-to-8 and the second of the 6-to-8 migrations, so
    // every path to version 8 ends with the same table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `conversationsWithFailedMessage` (`uid` TEXT NOT NULL, `message` TEXT NOT NULL, `time` TEXT, `formattedTime` TEXT NOT NULL, `assignedUserName` TEXT, `assignedUserAvatarUrl` TEXT, `channelUniqueIdentifier` TEXT, `name` TEXT, PRIMARY KEY(`uid`))");
  }
}
