/*
 * Moves version 3 to 4 by only rebuilding voiceDevices. The rebuild loosens extension from NOT
 * NULL to nullable and keeps every row along with the uid primary key.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_voiceDevices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER, `locationUid` TEXT NOT NULL, `type` TEXT NOT NULL, `latestUsed` INTEGER, PRIMARY KEY(`uid`))");
    db.execSQL("INSERT INTO `_new_voiceDevices` (`uid`,`displayName`,`extension`,`locationUid`,`type`,`latestUsed`) SELECT `uid`,`displayName`,`extension`,`locationUid`,`type`,`latestUsed` FROM `voiceDevices`");
    // The drop has to come before the rename, since RENAME fails while a table called voiceDevices
    // still exists.
    db.execSQL("DROP TABLE `voiceDevices`");
    db.execSQL("ALTER TABLE `_new_voiceDevices` RENAME TO `voiceDevices`");
  }
}
