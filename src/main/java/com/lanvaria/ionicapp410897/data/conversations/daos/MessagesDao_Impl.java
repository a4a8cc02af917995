/*
 * Persists chat messages in the MessageEntity table and looks one up by id. save and deleteAll are
 * suspending writes wrapped in a transaction, using an insertion adapter and a shared delete
 * statement built in the constructor. getById is a plain blocking read on the caller's thread, so
 * it must be called off the main thread and outside a suspending transaction. Every column except
 * id and isMessage may hold NULL.
 */
package com.lanvaria.ionicapp410897.data.conversations.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvaria.ionicapp410897.data.conversations.MessageEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  // Database that the adapter, the delete statement and getById all use.
  private final RoomDatabase __db;

  // Reused by save. On a conflict over a unique column, INSERT OR REPLACE overwrites the old row,
  // so saving the same message again replaces it instead of failing.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder order: 1 id, 2 body, 3 conversationId, 4 deliveryStatus, 5 type, 6
        // publishDate, 7 userUid, 8 isMessage, 9 header, 10 sourceType, 11 originatedFrom, 12
        // senderName. bind follows this order.
        return "INSERT OR REPLACE INTO `MessageEntity` (`id`,`body`,`conversationId`,`deliveryStatus`,`type`,`publishDate`,`userUid`,`isMessage`,`header`,`sourceType`,`originatedFrom`,`senderName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        // The id is bound with no null check, so a message must have one.
        statement.bindString(1, entity.getId());
        if (entity.getBody() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBody());
        }
        if (entity.getConversationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConversationId());
        }
        if (entity.getDeliveryStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeliveryStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getPublishDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPublishDate());
        }
        if (entity.getUserUid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserUid());
        }
        // isMessage is a primitive boolean, so it is always written as 1 or 0, never NULL.
        final int _tmp = entity.isMessage() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getHeader() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHeader());
        }
        if (entity.getSourceType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSourceType());
        }
        if (entity.getOriginatedFrom() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOriginatedFrom());
        }
        if (entity.getSenderName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSenderName());
        }
      }
    };
    // Deletes every message in this table; no other table is affected.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MessageEntity";
        return _query;
      }
    };
  }

  // The insert and the commit happen in one transaction. If the insert throws, endTransaction ends
  // the transaction without marking it successful, so the row is not committed.
  @Override
  public Object save(final MessageEntity message, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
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
        // The outer finally releases the shared statement even when the delete throws.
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

  /**
   * Runs on the calling thread. With no row for the id the result is null.
   */
  @Override
  public MessageEntity getById(final String id) {
    final String _sql = "SELECT * FROM MessageEntity WHERE id = ?";
    // One bind slot for the id. The query is released in the finally at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Room checks that this blocking read is not made from inside a suspending transaction, and
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // null is passed as the cancellation signal, so the query cannot be cancelled once it has
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved before moveToFirst. When no row matches, they go unused and
      // the result is null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
      final int _cursorIndexOfIsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMessage");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfOriginatedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "originatedFrom");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final MessageEntity _result;
      // Only the first row is read. If several rows shared the id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpDeliveryStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
          _tmpDeliveryStatus = null;
        } else {
          _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPublishDate;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmpPublishDate = null;
        } else {
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        }
        final String _tmpUserUid;
        if (_cursor.isNull(_cursorIndexOfUserUid)) {
          _tmpUserUid = null;
        } else {
          _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
        }
        final boolean _tmpIsMessage;
        final int _tmp;
        // isMessage is read with getInt and no NULL check. Any non-zero value counts as true; for
        // example, 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsMessage);
        _tmpIsMessage = _tmp != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpSourceType;
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _tmpSourceType = null;
        } else {
          _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        }
        final String _tmpOriginatedFrom;
        if (_cursor.isNull(_cursorIndexOfOriginatedFrom)) {
          _tmpOriginatedFrom = null;
        } else {
          _tmpOriginatedFrom = _cursor.getString(_cursorIndexOfOriginatedFrom);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        _result = new MessageEntity(_tmpId,_tmpBody,_tmpConversationId,_tmpDeliveryStatus,_tmpType,_tmpPublishDate,_tmpUserUid,_tmpIsMessage,_tmpHeader,_tmpSourceType,_tmpOriginatedFrom,_tmpSenderName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading a column throws, so the cursor is always closed and the query
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed; the only non-text column is the boolean isMessage.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
