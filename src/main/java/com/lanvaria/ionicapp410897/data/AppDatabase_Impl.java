/*
 * Room database implementation for seven tables. It creates, drops, validates and clears them,
 * supplies the change tracker and the list of migrations, and hands out one DAO per type. Opening
 * goes through createOpenHelper, whose delegate Room calls to create tables in a new file, to run
 * migrations, and then to check every table against its expected shape in onValidateSchema. onOpen
 * stores the connection and starts change tracking before user callbacks run. Each DAO is created
 * lazily on first request, is bound to this database object, and is reused afterwards.
 */
package com.lanvaria.ionicapp410897.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanvaria.ionicapp410897.common.daos.RecentTransferDeviceDao;
import com.lanvaria.ionicapp410897.common.daos.RecentTransferDeviceDao_Impl;
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao;
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao_Impl;
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao;
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao_Impl;
import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao;
import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao_Impl;
import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao;
import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao_Impl;
import com.lanvaria.ionicapp410897.data.phones.VoiceDevicesDao;
import com.lanvaria.ionicapp410897.data.phones.VoiceDevicesDao_Impl;
import com.lanvaria.ionicapp410897.data.phones.VoicePhoneNumbersDao;
import com.lanvaria.ionicapp410897.data.phones.VoicePhoneNumbersDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 8, the target of the newest auto-migration. The tables carry the names the DAO
 * queries use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled by its getter on first request, then reused for the
  // life of this database object. volatile lets a getter's first check run without the lock and
  // still see a fully built DAO.
  private volatile MessagesDao _messagesDao;

  private volatile ConversationsDao _conversationsDao;

  private volatile RecentTransferDeviceDao _recentTransferDevicesDao;

  private volatile RecentConversationsDao _recentConversationDao;

  private volatile ConversationsWithFailedMessageDao _conversationWithFailedMessageDao;

  private volatile VoicePhoneNumbersDao _voicePhoneNumbersDao;

  private volatile VoiceDevicesDao _voiceDevicesDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives creation, migration and opening through this delegate. The version
    // given to it is the one the file is brought up to. The two hash strings at the end are
    // compared with the hash stored in room_master_table, and on open Room rejects a file whose
    // stored hash matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // MessageEntity is keyed by id, and isMessage is its only other NOT NULL column. IF NOT
        // EXISTS lets each statement run against a file that already holds some of these tables
        // without raising an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` TEXT NOT NULL, `body` TEXT, `conversationId` TEXT, `deliveryStatus` TEXT, `type` TEXT, `publishDate` TEXT, `userUid` TEXT, `isMessage` INTEGER NOT NULL, `header` TEXT, `sourceType` TEXT, `originatedFrom` TEXT, `senderName` TEXT, PRIMARY KEY(`id`))");
        // Only uid is NOT NULL. Every column under the location_ and assignedUser_ prefixes allows
        // NULL, so a row can lack either group entirely. read and closed are nullable INTEGER
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationEntity` (`uid` TEXT NOT NULL, `name` TEXT, `lastMessageId` TEXT, `phoneNumber` TEXT, `email` TEXT, `read` INTEGER, `avatarUrl` TEXT, `location_uid` TEXT, `location_name` TEXT, `location_address` TEXT, `location_phoneNumber` TEXT, `location_isAllLocations` INTEGER, `location_timezone` TEXT, `location_canViewFreemium` INTEGER, `location_country` TEXT, `assignedUser_uid` TEXT, `assignedUser_firstName` TEXT, `assignedUser_lastName` TEXT, `assignedUser_avatarUrl` TEXT, `closed` INTEGER, `channelType` TEXT, PRIMARY KEY(`uid`))");
        // Eight of the twelve columns are NOT NULL. Only avatarUrl, isPrivate, subtitle and
        // phoneNumber may be NULL. An insert that leaves any other column null, timestamp
        // included, fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_devices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER NOT NULL, `locationUid` TEXT NOT NULL, `userUid` TEXT NOT NULL, `locationName` TEXT NOT NULL, `itemIconType` TEXT NOT NULL, `avatarUrl` TEXT, `isPrivate` INTEGER, `subtitle` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // This table holds only a key and a required INTEGER createdDate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentConversationEntity` (`uid` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // message and formattedTime are required, while time may be NULL. A row can therefore have
        // formatted text but no raw time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationWithFailedMessageEntity` (`uid` TEXT NOT NULL, `message` TEXT NOT NULL, `time` TEXT, `formattedTime` TEXT NOT NULL, `assignedUserName` TEXT, `assignedUserAvatarUrl` TEXT, `channelUniqueIdentifier` TEXT, `name` TEXT, PRIMARY KEY(`uid`))");
        // uid, locationUid and number are required; lastUsed and nickname are optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voice_phone_numbers` (`uid` TEXT NOT NULL, `locationUid` TEXT NOT NULL, `number` TEXT NOT NULL, `lastUsed` INTEGER, `nickname` TEXT, PRIMARY KEY(`uid`))");
        // Here extension is nullable, unlike the extension column of recent_devices, which is NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voice_devices` (`uid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `extension` INTEGER, `locationId` TEXT NOT NULL, `type` TEXT NOT NULL, `latestUsed` INTEGER, PRIMARY KEY(`uid`))");
        // This is Room's bookkeeping table. The next statement stores the schema's identity hash
        // in it, and later opens compare against that value. INSERT OR REPLACE on the fixed
        // primary key overwrites any earlier hash instead of adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '401e0c17b929ea2cbda0185cd85a49b1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops all seven entity tables but keeps room_master_table. When Room rebuilds after a
        // destructive migration, createAllTables recreates the tables and rewrites the hash row.
        db.execSQL("DROP TABLE IF EXISTS `MessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConversationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `recent_devices`");
        db.execSQL("DROP TABLE IF EXISTS `RecentConversationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConversationWithFailedMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `voice_phone_numbers`");
        db.execSQL("DROP TABLE IF EXISTS `voice_devices`");
        // The callback list is read once into a local and null-checked. Callbacks hear about the
        // destructive migration only after every table is gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this only for a newly created file, after createAllTables has run. It just
        // forwards the event to the registered callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored first because internalInitInvalidationTracker and the DAOs work
        // through it. User callbacks run last, when the database is fully usable.
        mDatabase = db;
        // This sets up the tracking the InvalidationTracker needs on this connection, so that
        // writes to the listed tables can notify observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any sync triggers for full-text tables before migrations alter the schema. This
        // schema declares no full-text tables; the shadow-table map is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // This hook is intentionally empty. Room calls it only after a migration has already passed
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // For each table, the expected shape is rebuilt here and compared with what TableInfo.read
        // finds in the file, and the first mismatch returns an invalid result. Each Column takes
        // its name, type, NOT NULL flag, primary-key position (0 means not part of the key),
        // default value (none here) and origin. For example, id is TEXT, NOT NULL and the first
        // key column, while body is nullable TEXT outside the key.
        final HashMap<String, TableInfo.Column> _columnsMessageEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("deliveryStatus", new TableInfo.Column("deliveryStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("publishDate", new TableInfo.Column("publishDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("userUid", new TableInfo.Column("userUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("isMessage", new TableInfo.Column("isMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("sourceType", new TableInfo.Column("sourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("originatedFrom", new TableInfo.Column("originatedFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageEntity = new TableInfo("MessageEntity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity);
        final TableInfo _existingMessageEntity = TableInfo.read(db, "MessageEntity");
        // TableInfo equality covers columns, foreign keys and indices. A changed NOT NULL flag, a
        // different key position or an extra index in the file therefore makes the table count as
        // different.
        if (!_infoMessageEntity.equals(_existingMessageEntity)) {
          // An invalid result makes Room abort the open or migration. The message names the table
          // and its entity class, then prints the expected shape and the shape found.
          return new RoomOpenHelper.ValidationResult(false, "MessageEntity(com.lanvaria.ionicapp410897.data.conversations.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageEntity + "\n"
                  + " Found:\n" + _existingMessageEntity);
        }

        // Of the 21 columns, only uid is NOT NULL, so the file must allow NULL in every other
        // column exactly as the CREATE statement does.
        final HashMap<String, TableInfo.Column> _columnsConversationEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsConversationEntity.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("lastMessageId", new TableInfo.Column("lastMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("read", new TableInfo.Column("read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("location_uid", new TableInfo.Column("location_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("location_phoneNumber", new TableInfo.Column("location_phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("location_isAllLocations", new TableInfo.Column("location_isAllLocations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("location_timezone", new TableInfo.Column("location_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("location_canViewFreemium", new TableInfo.Column("location_canViewFreemium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("location_country", new TableInfo.Column("location_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("assignedUser_uid", new TableInfo.Column("assignedUser_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("assignedUser_firstName", new TableInfo.Column("assignedUser_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("assignedUser_lastName", new TableInfo.Column("assignedUser_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("assignedUser_avatarUrl", new TableInfo.Column("assignedUser_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("channelType", new TableInfo.Column("channelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationEntity = new TableInfo("ConversationEntity", _columnsConversationEntity, _foreignKeysConversationEntity, _indicesConversationEntity);
        final TableInfo _existingConversationEntity = TableInfo.read(db, "ConversationEntity");
        if (!_infoConversationEntity.equals(_existingConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationEntity(com.lanvaria.ionicapp410897.data.conversations.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversationEntity + "\n"
                  + " Found:\n" + _existingConversationEntity);
        }

        // Eight NOT NULL flags are expected, matching the CREATE statement. For example, a file
        // where timestamp allows NULL fails this comparison.
        final HashMap<String, TableInfo.Column> _columnsRecentDevices = new HashMap<String, TableInfo.Column>(12);
        _columnsRecentDevices.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("extension", new TableInfo.Column("extension", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("locationUid", new TableInfo.Column("locationUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("userUid", new TableInfo.Column("userUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("itemIconType", new TableInfo.Column("itemIconType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDevices.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentDevices = new TableInfo("recent_devices", _columnsRecentDevices, _foreignKeysRecentDevices, _indicesRecentDevices);
        final TableInfo _existingRecentDevices = TableInfo.read(db, "recent_devices");
        if (!_infoRecentDevices.equals(_existingRecentDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_devices(com.lanvaria.ionicapp410897.entities.RecentTransferDeviceEntity).\n"
                  + " Expected:\n" + _infoRecentDevices + "\n"
                  + " Found:\n" + _existingRecentDevices);
        }

        // A file that stores createdDate as anything other than a NOT NULL INTEGER fails the
        // check.
        final HashMap<String, TableInfo.Column> _columnsRecentConversationEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentConversationEntity.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentConversationEntity.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentConversationEntity = new TableInfo("RecentConversationEntity", _columnsRecentConversationEntity, _foreignKeysRecentConversationEntity, _indicesRecentConversationEntity);
        final TableInfo _existingRecentConversationEntity = TableInfo.read(db, "RecentConversationEntity");
        if (!_infoRecentConversationEntity.equals(_existingRecentConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentConversationEntity(com.lanvaria.ionicapp410897.data.conversations.RecentConversationEntity).\n"
                  + " Expected:\n" + _infoRecentConversationEntity + "\n"
                  + " Found:\n" + _existingRecentConversationEntity);
        }

        // message and formattedTime must be NOT NULL and every other column nullable, mirroring
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsConversationWithFailedMessageEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsConversationWithFailedMessageEntity.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationWithFailedMessageEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationWithFailedMessageEntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationWithFailedMessageEntity.put("formattedTime", new TableInfo.Column("formattedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationWithFailedMessageEntity.put("assignedUserName", new TableInfo.Column("assignedUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationWithFailedMessageEntity.put("assignedUserAvatarUrl", new TableInfo.Column("assignedUserAvatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationWithFailedMessageEntity.put("channelUniqueIdentifier", new TableInfo.Column("channelUniqueIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationWithFailedMessageEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationWithFailedMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationWithFailedMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationWithFailedMessageEntity = new TableInfo("ConversationWithFailedMessageEntity", _columnsConversationWithFailedMessageEntity, _foreignKeysConversationWithFailedMessageEntity, _indicesConversationWithFailedMessageEntity);
        final TableInfo _existingConversationWithFailedMessageEntity = TableInfo.read(db, "ConversationWithFailedMessageEntity");
        if (!_infoConversationWithFailedMessageEntity.equals(_existingConversationWithFailedMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationWithFailedMessageEntity(com.lanvaria.ionicapp410897.data.conversations.ConversationWithFailedMessageEntity).\n"
                  + " Expected:\n" + _infoConversationWithFailedMessageEntity + "\n"
                  + " Found:\n" + _existingConversationWithFailedMessageEntity);
        }

        // Besides uid, only locationUid and number are expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVoicePhoneNumbers = new HashMap<String, TableInfo.Column>(5);
        _columnsVoicePhoneNumbers.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePhoneNumbers.put("locationUid", new TableInfo.Column("locationUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePhoneNumbers.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePhoneNumbers.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePhoneNumbers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoicePhoneNumbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoicePhoneNumbers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoicePhoneNumbers = new TableInfo("voice_phone_numbers", _columnsVoicePhoneNumbers, _foreignKeysVoicePhoneNumbers, _indicesVoicePhoneNumbers);
        final TableInfo _existingVoicePhoneNumbers = TableInfo.read(db, "voice_phone_numbers");
        if (!_infoVoicePhoneNumbers.equals(_existingVoicePhoneNumbers)) {
          return new RoomOpenHelper.ValidationResult(false, "voice_phone_numbers(com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity).\n"
                  + " Expected:\n" + _infoVoicePhoneNumbers + "\n"
                  + " Found:\n" + _existingVoicePhoneNumbers);
        }

        // extension is checked as nullable here, separately from the NOT NULL extension column of
        // recent_devices.
        final HashMap<String, TableInfo.Column> _columnsVoiceDevices = new HashMap<String, TableInfo.Column>(6);
        _columnsVoiceDevices.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceDevices.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceDevices.put("extension", new TableInfo.Column("extension", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceDevices.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceDevices.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceDevices.put("latestUsed", new TableInfo.Column("latestUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceDevices = new TableInfo("voice_devices", _columnsVoiceDevices, _foreignKeysVoiceDevices, _indicesVoiceDevices);
        final TableInfo _existingVoiceDevices = TableInfo.read(db, "voice_devices");
        if (!_infoVoiceDevices.equals(_existingVoiceDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "voice_devices(com.lanvaria.ionicapp410897.dto.phones.VoiceDeviceEntity).\n"
                  + " Expected:\n" + _infoVoiceDevices + "\n"
                  + " Found:\n" + _existingVoiceDevices);
        }
        // All seven tables matched, so the open or migration may finish.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "401e0c17b929ea2cbda0185cd85a49b1", "48a228f0bca2bf1ae8da54fd1d8dc7ed");
    // The open helper receives the configured file name and the callback built above. The factory
    // from the configuration decides which SQLite implementation serves it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so each observed table maps only to itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These seven tables are the only ones change observers can watch. A committed write to any of
    // them notifies the queries that read that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageEntity","ConversationEntity","recent_devices","RecentConversationEntity","ConversationWithFailedMessageEntity","voice_phone_numbers","voice_devices");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes and
    // the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs share one transaction, so either every table is emptied or none is. With
      // no foreign keys declared, their order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MessageEntity`");
      _db.execSQL("DELETE FROM `ConversationEntity`");
      _db.execSQL("DELETE FROM `recent_devices`");
      _db.execSQL("DELETE FROM `RecentConversationEntity`");
      _db.execSQL("DELETE FROM `ConversationWithFailedMessageEntity`");
      _db.execSQL("DELETE FROM `voice_phone_numbers`");
      _db.execSQL("DELETE FROM `voice_devices`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends whether or not the deletes succeeded; without
      // setTransactionSuccessful it rolls back.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM runs. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to run VACUUM inside a transaction, so it is skipped when this call was
      // nested in an outer transaction. In that case the file keeps its freed pages until a later
      // vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it declares, so Room can match them against
    // the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationsDao.class, ConversationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentTransferDeviceDao.class, RecentTransferDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentConversationsDao.class, RecentConversationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationsWithFailedMessageDao.class, ConversationsWithFailedMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoicePhoneNumbersDao.class, VoicePhoneNumbersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoiceDevicesDao.class, VoiceDevicesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no auto-migration here needs a spec class. That is why
    // getAutoMigrations never reads its map argument.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // When upgrading, Room moves from the current version to the highest target it can reach, then
    // repeats from there. For example, from 1 it takes 1→5 and then 5→8, two steps in all. From 2
    // it takes 2→5 and then 5→8, and from 6 it goes straight to 8 with 6→8.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_1_3_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_1_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_1_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_3_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_7_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_8_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_6_8_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_7_8_Impl());
    return _autoMigrations;
  }

  @Override
  public MessagesDao messagesDao() {
    // The fast path reads the volatile field without locking. Only the first callers reach the
    // lock, and the second null check inside it ensures a single MessagesDao_Impl is created even
    // when two threads race.
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      // This locks on the database object itself, the same monitor every DAO getter here uses, so
      // first-time creation of different DAOs is serialised too.
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public ConversationsDao conversationsDao() {
    // This getter uses the same lazy, once-only creation as messagesDao(), and the DAO is bound to
    // this database instance.
    if (_conversationsDao != null) {
      return _conversationsDao;
    } else {
      synchronized(this) {
        if(_conversationsDao == null) {
          _conversationsDao = new ConversationsDao_Impl(this);
        }
        return _conversationsDao;
      }
    }
  }

  @Override
  public RecentTransferDeviceDao recentTransferDevicesDao() {
    if (_recentTransferDevicesDao != null) {
      return _recentTransferDevicesDao;
    } else {
      synchronized(this) {
        if(_recentTransferDevicesDao == null) {
          _recentTransferDevicesDao = new RecentTransferDeviceDao_Impl(this);
        }
        return _recentTransferDevicesDao;
      }
    }
  }

  @Override
  public RecentConversationsDao recentConversationDao() {
    if (_recentConversationDao != null) {
      return _recentConversationDao;
    } else {
      synchronized(this) {
        if(_recentConversationDao == null) {
          _recentConversationDao = new RecentConversationsDao_Impl(this);
        }
        return _recentConversationDao;
      }
    }
  }

  @Override
  public ConversationsWithFailedMessageDao conversationWithFailedMessageDao() {
    if (_conversationWithFailedMessageDao != null) {
      return _conversationWithFailedMessageDao;
    } else {
      synchronized(this) {
        if(_conversationWithFailedMessageDao == null) {
          _conversationWithFailedMessageDao = new ConversationsWithFailedMessageDao_Impl(this);
        }
        return _conversationWithFailedMessageDao;
      }
    }
  }

  @Override
  public VoicePhoneNumbersDao voicePhoneNumbersDao() {
    if (_voicePhoneNumbersDao != null) {
      return _voicePhoneNumbersDao;
    } else {
      synchronized(this) {
        if(_voicePhoneNumbersDao == null) {
          _voicePhoneNumbersDao = new VoicePhoneNumbersDao_Impl(this);
        }
        return _voicePhoneNumbersDao;
      }
    }
  }

  @Override
  public VoiceDevicesDao voiceDevicesDao() {
    // This is the last of the seven lazy getters; every DAO it returns shares this database's
    // connection and its change tracker.
    if (_voiceDevicesDao != null) {
      return _voiceDevicesDao;
    } else {
      synchronized(this) {
        if(_voiceDevicesDao == null) {
          _voiceDevicesDao = new VoiceDevicesDao_Impl(this);
        }
        return _voiceDevicesDao;
      }
    }
  }
}
