/*
 * Upgrades a Room database from schema version 4 to 5 by adding a nullable channelType text column
 * to the conversations table.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `conversations` ADD COLUMN `channelType` TEXT DEFAULT NULL");
  }
}
