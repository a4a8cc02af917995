/*
 * Steps from version 2 to 3 by adding only the voicePhoneNumbers table, keyed by uid with an
 * optional lastUsed column.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `voicePhoneNumbers` (`uid` TEXT NOT NULL, `locationUid` TEXT NOT NULL, `number` TEXT NOT NULL, `lastUsed` INTEGER, PRIMARY KEY(`uid`))");
  }
}
