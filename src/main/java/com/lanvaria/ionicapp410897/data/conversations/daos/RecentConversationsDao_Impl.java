/*
 * Keeps a list of recently viewed conversations and returns it joined with the full conversation
 * data. save writes a (uid, createdDate) row, and deleteByUid and deleteAll remove rows, each as a
 * suspending transaction. getAll returns a Flow that reruns its query whenever ConversationEntity
 * or RecentConversationEntity changes. Each run reads the recent rows newest first, collects their
 * uids, loads the matching conversations with one IN query through the relation fetcher, then
 * pairs each row with its conversation. The fetcher decodes the flattened location and
 * assigned-user columns that ConversationsDao_Impl writes, and __ChannelType_stringToEnum turns
 * the stored name back into the enum.
 */
package com.lanvaria.ionicapp410897.data.conversations.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvaria.ionicapp410897.data.conversations.ConversationEntity;
import com.lanvaria.ionicapp410897.data.conversations.ConversationWithDate;
import com.lanvaria.ionicapp410897.data.conversations.RecentConversationEntity;
import com.lanvaria.ionicapp410897.domain.LocationModel;
import com.lanvaria.ionicapp410897.entities.AssignedUser;
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * A RecentConversationEntity row is (uid, createdDate): the entity's id and viewedAtMillis. Each
 * ConversationWithDate takes createdDate as viewedAtMillis and its conversation from the
 * ConversationEntity row with the same uid, as a @Relation between the two tables would.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentConversationsDao_Impl implements RecentConversationsDao {
  private final RoomDatabase __db;

  // On a conflict over a unique column, INSERT OR REPLACE overwrites the old row. Saving the same
  // uid again with a later time therefore moves that entry up in getAll.
  private final EntityInsertionAdapter<RecentConversationEntity> __insertionAdapterOfRecentConversationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentConversationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentConversationEntity = new EntityInsertionAdapter<RecentConversationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Two placeholders: 1 is the conversation id and 2 is the time stored in createdDate.
        return "INSERT OR REPLACE INTO `RecentConversationEntity` (`uid`,`createdDate`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentConversationEntity entity) {
        // The id is bound with no null check. viewedAtMillis is a primitive long, so it is never
        // NULL; getAll sorts on it.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getViewedAtMillis());
      }
    };
    // Removes only the recent entry. The ConversationEntity row with the same uid stays in place.
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RecentConversationEntity WHERE uid=?";
        return _query;
      }
    };
    // Clears the recent list only; ConversationEntity rows are not touched.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RecentConversationEntity";
        return _query;
      }
    };
  }

  // The insert and the commit happen in one transaction. A failed insert commits nothing, and the
  // exception reaches the caller.
  @Override
  public Object save(final RecentConversationEntity conversation,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentConversationEntity.insert(conversation);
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

  @Override
  public Flow<List<ConversationWithDate>> getAll() {
    // desc puts the largest createdDate first. For example, rows stored with 1000 and 2000 come
    // back as 2000, then 1000.
    final String _sql = "SELECT * FROM RecentConversationEntity ORDER BY createdDate desc";
    // Acquired once for the life of the Flow and reused every time call reruns; it is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so a change to a conversation's own details re-emits the list, not
    // only a change to the recent entries.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ConversationEntity", "RecentConversationEntity"}, new Callable<List<ConversationWithDate>>() {
      @Override
      @NonNull
      public List<ConversationWithDate> call() throws Exception {
        // true allows DBUtil to copy the result into memory. This cursor is walked twice, and the
        // relation query runs between the two passes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfViewedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          // First pass: each uid becomes a key mapped to null. A uid that appears twice keeps a
          // single key, so each conversation is loaded only once.
          final ArrayMap<String, ConversationEntity> _collectionConversation = new ArrayMap<String, ConversationEntity>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfUid);
            _collectionConversation.put(_tmpKey, null);
          }
          // Rewinds to before the first row so the second loop starts again from row 0.
          _cursor.moveToPosition(-1);
          // Fills the null values in place with the conversations loaded by the batched query.
          __fetchRelationshipConversationEntityAscomLanvariaIonicapp410897DataConversationsConversationEntity(_collectionConversation);
          final List<ConversationWithDate> _result = new ArrayList<ConversationWithDate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationWithDate _item;
            final long _tmpViewedAtMillis;
            _tmpViewedAtMillis = _cursor.getLong(_cursorIndexOfViewedAtMillis);
            final ConversationEntity _tmpConversation;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfUid);
            // A uid with no ConversationEntity row yields a ConversationWithDate whose
            // conversation is null; the entry still appears in the list.
            _tmpConversation = _collectionConversation.get(_tmpKey_1);
            _item = new ConversationWithDate(_tmpConversation,_tmpViewedAtMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query must survive for the next rerun, so it is
          // not released.
          _cursor.close();
        }
      }

      // The release is left to finalize because the Flow may call call any number of times. It
      // runs only when the garbage collector reclaims this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The inverse of __ChannelType_enumToString in ConversationsDao_Impl: each stored name maps to
  // the constant of that name. Any other text, such as a lowercase name, throws
  // IllegalArgumentException, which fails that whole emission of getAll.
  private ChannelType __ChannelType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "APPLE": return ChannelType.APPLE;
      case "CHANNEL": return ChannelType.CHANNEL;
      case "EMAIL": return ChannelType.EMAIL;
      case "FACEBOOK": return ChannelType.FACEBOOK;
      case "GOOGLE": return ChannelType.GOOGLE;
      case "GOOGLE_BRAND": return ChannelType.GOOGLE_BRAND;
      case "IFRAME": return ChannelType.IFRAME;
      case "INSTAGRAM": return ChannelType.INSTAGRAM;
      case "PHONE": return ChannelType.PHONE;
      case "SECURE": return ChannelType.SECURE;
      case "UNKNOWN": return ChannelType.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fills each key of _map with its ConversationEntity; a uid with no ConversationEntity row stays
   * mapped to null. The location's podiumPhoneNumbers list is not stored and reads back empty.
   */
  private void __fetchRelationshipConversationEntityAscomLanvariaIonicapp410897DataConversationsConversationEntity(
      @NonNull final ArrayMap<String, ConversationEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // There is nothing to load when the recent table has no rows. Returning here also avoids
    // building an empty IN () query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound parameters per statement. Above MAX_BIND_PARAMETER_CNT,
    // RelationUtil splits the map into smaller maps, calls this method on each and merges the
    // results. With the limit at 999, for example, 1500 uids are fetched as 999 and then 501.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipConversationEntityAscomLanvariaIonicapp410897DataConversationsConversationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, so their positions are fixed. That is why the indexes
    // below are constants rather than looked up by name.
    _stringBuilder.append("SELECT `uid`,`name`,`lastMessageId`,`phoneNumber`,`email`,`read`,`avatarUrl`,`location_uid`,`location_name`,`location_address`,`location_phoneNumber`,`location_isAllLocations`,`location_timezone`,`location_canViewFreemium`,`location_country`,`assignedUser_uid`,`assignedUser_firstName`,`assignedUser_lastName`,`assignedUser_avatarUrl`,`closed`,`channelType` FROM `ConversationEntity` WHERE `uid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key; for example, three uids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in key-set order to placeholders 1 to n. Since the IN list has no order, only
    // the count has to match.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the method returns and every key stays
      // mapped to null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The positions follow the SELECT list: 0 to 6 are the conversation's own fields, 7 to 14
      // location, 15 to 18 assigned user, 19 closed and 20 channelType.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfLastMessageId = 2;
      final int _cursorIndexOfPhoneNumber = 3;
      final int _cursorIndexOfEmail = 4;
      final int _cursorIndexOfRead = 5;
      final int _cursorIndexOfAvatarUrl = 6;
      final int _cursorIndexOfUid = 7;
      final int _cursorIndexOfName_1 = 8;
      final int _cursorIndexOfAddress = 9;
      final int _cursorIndexOfPhoneNumber_1 = 10;
      final int _cursorIndexOfIsAllLocations = 11;
      final int _cursorIndexOfTimezone = 12;
      final int _cursorIndexOfCanViewFreemium = 13;
      final int _cursorIndexOfCountry = 14;
      final int _cursorIndexOfUid_1 = 15;
      final int _cursorIndexOfFirstName = 16;
      final int _cursorIndexOfLastName = 17;
      final int _cursorIndexOfAvatarUrl_1 = 18;
      final int _cursorIndexOfClosed = 19;
      final int _cursorIndexOfChannelType = 20;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys that were requested get filled; any other row is skipped.
        if (_map.containsKey(_tmpKey)) {
          final ConversationEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpLastMessageId;
          if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
            _tmpLastMessageId = null;
          } else {
            _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final Boolean _tmpRead;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfRead)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfRead);
          }
          // NULL stays null, 0 becomes false and any other integer becomes true.
          _tmpRead = _tmp == null ? null : _tmp != 0;
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final Boolean _tmpClosed;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfClosed)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfClosed);
          }
          _tmpClosed = _tmp_1 == null ? null : _tmp_1 != 0;
          final ChannelType _tmpChannelType;
          if (_cursor.isNull(_cursorIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = __ChannelType_stringToEnum(_cursor.getString(_cursorIndexOfChannelType));
          }
          final LocationModel _tmpLocation;
          // A location is built unless all eight location columns are NULL, which is what save
          // writes for a null location. If only some are NULL, the object is still built with
          // those fields set to null.
          if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPhoneNumber_1) && _cursor.isNull(_cursorIndexOfIsAllLocations) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfCanViewFreemium) && _cursor.isNull(_cursorIndexOfCountry))) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPhoneNumber_1;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
              _tmpPhoneNumber_1 = null;
            } else {
              _tmpPhoneNumber_1 = _cursor.getString(_cursorIndexOfPhoneNumber_1);
            }
            final boolean _tmpIsAllLocations;
            final int _tmp_2;
            // isAllLocations and canViewFreemium are read with getInt and no NULL check; any
            // non-zero value counts as true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllLocations);
            _tmpIsAllLocations = _tmp_2 != 0;
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final boolean _tmpCanViewFreemium;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanViewFreemium);
            _tmpCanViewFreemium = _tmp_3 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _tmpLocation = new LocationModel(_tmpUid,_tmpName_1,_tmpAddress,_tmpPhoneNumber_1,_tmpIsAllLocations,_tmpTimezone,Collections.emptyList(),_tmpCanViewFreemium,_tmpCountry);
          } else {
            _tmpLocation = null;
          }
          final AssignedUser _tmpAssignedUser;
          // An AssignedUser is built unless all four of its columns are NULL, which is how save
          // stores a null assigned user.
          if (!(_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfAvatarUrl_1))) {
            final String _tmpUid_1;
            if (_cursor.isNull(_cursorIndexOfUid_1)) {
              _tmpUid_1 = null;
            } else {
              _tmpUid_1 = _cursor.getString(_cursorIndexOfUid_1);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpAvatarUrl_1;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
              _tmpAvatarUrl_1 = null;
            } else {
              _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
            }
            _tmpAssignedUser = new AssignedUser(_tmpUid_1,_tmpFirstName,_tmpLastName,_tmpAvatarUrl_1);
          } else {
            _tmpAssignedUser = null;
          }
          _item_1 = new ConversationEntity(_tmpId,_tmpName,_tmpLastMessageId,_tmpPhoneNumber,_tmpEmail,_tmpRead,_tmpAvatarUrl,_tmpLocation,_tmpAssignedUser,_tmpClosed,_tmpChannelType);
          // Replaces the null placeholder, so the second pass in getAll finds the entity under the
          // same uid.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even when decoding a row throws, for example on an unknown channel
      // type.
      _cursor.close();
    }
  }
}
