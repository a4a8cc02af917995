/*
 * Moves version 2 to 4 in two steps: it creates voicePhoneNumbers, then rebuilds voiceDevices so
 * that extension becomes nullable.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_2_4_Impl extends Migration {
  public AppDatabase_AutoMigration_2_4_Impl() {
    super(2, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `voicePhoneNumbers` (`uid` TEXT NOT NULL, `locationUid` TEXT NOT NULL, `number` TEXT NOT NULL, `lastUsed` INTEGER, PRIMARY KEY(`uid`))");
    // SQLite's ALTER TABLE cannot relax a NOT NULL column. So the rows are copied into
    // _new_voiceDevices, the old table is dropped and the copy is renamed, and the copy must
    // finish before the DROP or the rows are lost.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_voiceDevices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER, `locationUid` TEXT NOT NULL, `type` TEXT NOT NULL, `latestUsed` INTEGER, PRIMARY KEY(`uid`))");
    db.execSQL("INSERT INTO `_new_voiceDevices` (`uid`,`displayName`,`extension`,`locationUid`,`type`,`latestUsed`) SELECT `uid`,`displayName`,`extension`,`locationUid`,`type`,`latestUsed` FROM `voiceDevices`");
    db.execSQL("DROP TABLE `voiceDevices`");
    db.execSQL("ALTER TABLE `_new_voiceDevices` RENAME TO `voiceDevices`");
  }
}
