/*
 * Upgrades schema version 5 to 6 by adding a nullable nickname text column to voicePhoneNumbers,
 * so existing rows read NULL there afterward.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `voicePhoneNumbers` ADD COLUMN `nickname` TEXT DEFAULT NULL");
  }
}
