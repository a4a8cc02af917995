/*
 * Writes and deletes conversation rows in the ConversationEntity table through Room; nothing here
 * reads them back, and RecentConversationsDao_Impl holds the code that does. The constructor
 * builds one insertion adapter and two shared delete statements, all over the same database. save,
 * deleteByUid and deleteAll each run one of them as a suspending call inside its own transaction.
 * The embedded location and assigned user are flattened into their prefixed columns, nullable
 * Booleans are stored as 1, 0 or NULL, and the channel type is stored as its enum name.
 */
package com.lanvaria.ionicapp410897.data.conversations.daos;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvaria.ionicapp410897.data.conversations.ConversationEntity;
import com.lanvaria.ionicapp410897.domain.LocationModel;
import com.lanvaria.ionicapp410897.entities.AssignedUser;
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The entity's id is stored in the column uid, the name the queries use. location and
 * assignedUser are embedded with the prefixes location_ and assignedUser_; the location's
 * podiumPhoneNumbers list has no column and is not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationsDao_Impl implements ConversationsDao {
  // Database that every statement and transaction in this class runs against; the adapter and the
  // shared statements are bound to it when they are built.
  private final RoomDatabase __db;

  // Built once and reused by save. On a conflict over a unique column, INSERT OR REPLACE
  // overwrites the old row instead of failing.
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  // A shared statement is compiled once and handed out by acquire. Each user must release it in a
  // finally block so that the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConversationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the placeholder indexes that bind uses: 1 to 7 for the
        // conversation's own fields, 8 to 15 for location, 16 to 19 for assignedUser, 20 for
        // closed and 21 for channelType. Adding a column means renumbering bind to match.
        return "INSERT OR REPLACE INTO `ConversationEntity` (`uid`,`name`,`lastMessageId`,`phoneNumber`,`email`,`read`,`avatarUrl`,`location_uid`,`location_name`,`location_address`,`location_phoneNumber`,`location_isAllLocations`,`location_timezone`,`location_canViewFreemium`,`location_country`,`assignedUser_uid`,`assignedUser_firstName`,`assignedUser_lastName`,`assignedUser_avatarUrl`,`closed`,`channelType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationEntity entity) {
        // The id is bound with no null check, so a conversation without an id cannot be stored.
        statement.bindString(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getLastMessageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastMessageId());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhoneNumber());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        // A nullable Boolean keeps three states: null stays NULL, true becomes 1 and false becomes
        // 0.
        final Integer _tmp = entity.getRead() == null ? null : (entity.getRead() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAvatarUrl());
        }
        final LocationModel _tmpLocation = entity.getLocation();
        if (_tmpLocation != null) {
          // In a non-null location, uid, name, address and phone number are bound with no null
          // check, unlike timezone and country, so a stored location must carry all four.
          statement.bindString(8, _tmpLocation.getUid());
          statement.bindString(9, _tmpLocation.getName());
          statement.bindString(10, _tmpLocation.getAddress());
          statement.bindString(11, _tmpLocation.getPhoneNumber());
          final int _tmp_1 = _tmpLocation.isAllLocations() ? 1 : 0;
          statement.bindLong(12, _tmp_1);
          if (_tmpLocation.getTimezone() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpLocation.getTimezone());
          }
          final int _tmp_2 = _tmpLocation.getCanViewFreemium() ? 1 : 0;
          statement.bindLong(14, _tmp_2);
          if (_tmpLocation.getCountry() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpLocation.getCountry());
          }
        } else {
          // With no location, all eight location columns are NULL. The reader in
          // RecentConversationsDao_Impl takes all-NULL as a null location.
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        final AssignedUser _tmpAssignedUser = entity.getAssignedUser();
        if (_tmpAssignedUser != null) {
          if (_tmpAssignedUser.getUid() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpAssignedUser.getUid());
          }
          if (_tmpAssignedUser.getFirstName() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpAssignedUser.getFirstName());
          }
          if (_tmpAssignedUser.getLastName() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpAssignedUser.getLastName());
          }
          if (_tmpAssignedUser.getAvatarUrl() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpAssignedUser.getAvatarUrl());
          }
        } else {
          // With no assigned user, all four columns are NULL, which reads back as a null
          // AssignedUser.
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        final Integer _tmp_3 = entity.getClosed() == null ? null : (entity.getClosed() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_3);
        }
        if (entity.getChannelType() == null) {
          statement.bindNull(21);
        } else {
          // The enum is stored by name; for example, PHONE is stored as "PHONE".
          // __ChannelType_stringToEnum in RecentConversationsDao_Impl maps the name back.
          statement.bindString(21, __ChannelType_enumToString(entity.getChannelType()));
        }
      }
    };
    // Deletes only the rows whose uid matches. A uid that has no row changes nothing.
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConversationEntity WHERE uid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConversationEntity";
        return _query;
      }
    };
  }

  // The insert runs in a transaction. If binding or the insert throws, endTransaction runs without
  // setTransactionSuccessful, so nothing is committed and the exception reaches the caller.
  @Override
  public Object save(final ConversationEntity conversation,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversationEntity.insert(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByUid(final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The uid is bound before the transaction opens. The outer finally releases the statement
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByUid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // No type converters are needed because every mapping, including ChannelType, is written inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each of the eleven listed constants maps to its own name. Any other value reaches default and
  // throws IllegalArgumentException, which makes save fail.
  private String __ChannelType_enumToString(@NonNull final ChannelType _value) {
    switch (_value) {
      case APPLE: return "APPLE";
      case CHANNEL: return "CHANNEL";
      case EMAIL: return "EMAIL";
      case FACEBOOK: return "FACEBOOK";
      case GOOGLE: return "GOOGLE";
      case GOOGLE_BRAND: return "GOOGLE_BRAND";
      case IFRAME: return "IFRAME";
      case INSTAGRAM: return "INSTAGRAM";
      case PHONE: return "PHONE";
      case SECURE: return "SECURE";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
