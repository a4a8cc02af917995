/*
 * Stores and reads records of conversations whose message failed, in the
 * ConversationWithFailedMessageEntity table. save, deleteByUid and deleteAll are suspending
 * writes, each in its own transaction, using an insertion adapter and two shared delete statements
 * built in the constructor. getAll and getByUid are suspending reads with a cancellation signal.
 * Both turn rows into entities through the single __entityFromCursor mapper, so column handling
 * lives in one place. Every read acquires a RoomSQLiteQuery and releases it once its cursor is
 * closed.
 */
package com.lanvaria.ionicapp410897.data.conversations.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvaria.ionicapp410897.data.conversations.ConversationWithFailedMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationsWithFailedMessageDao_Impl implements ConversationsWithFailedMessageDao {
  private final RoomDatabase __db;

  // On a conflict over a unique column, INSERT OR REPLACE overwrites the earlier record instead of
  // failing.
  private final EntityInsertionAdapter<ConversationWithFailedMessageEntity> __insertionAdapterOfConversationWithFailedMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConversationsWithFailedMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationWithFailedMessageEntity = new EntityInsertionAdapter<ConversationWithFailedMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder order: 1 uid, 2 message, 3 time, 4 formattedTime, 5 assignedUserName, 6
        // assignedUserAvatarUrl, 7 channelUniqueIdentifier, 8 name. bind must follow this order.
        return "INSERT OR REPLACE INTO `ConversationWithFailedMessageEntity` (`uid`,`message`,`time`,`formattedTime`,`assignedUserName`,`assignedUserAvatarUrl`,`channelUniqueIdentifier`,`name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationWithFailedMessageEntity entity) {
        // uid, message and formattedTime are bound with no null check, so an entity must carry all
        // three. The other five fields may be null and are stored as NULL.
        statement.bindString(1, entity.getUid());
        statement.bindString(2, entity.getMessage());
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        statement.bindString(4, entity.getFormattedTime());
        if (entity.getAssignedUserName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAssignedUserName());
        }
        if (entity.getAssignedUserAvatarUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAssignedUserAvatarUrl());
        }
        if (entity.getChannelUniqueIdentifier() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getChannelUniqueIdentifier());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
      }
    };
    // Deletes only the record whose uid matches the bound argument.
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConversationWithFailedMessageEntity WHERE uid=?";
        return _query;
      }
    };
    // Deletes every record in this table; no other table is affected.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConversationWithFailedMessageEntity";
        return _query;
      }
    };
  }

  // The insert and the commit happen in one transaction, so a failed insert leaves the table
  // unchanged.
  @Override
  public Object save(final ConversationWithFailedMessageEntity conversation,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversationWithFailedMessageEntity.insert(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the record for one uid. If no record has that uid, the table is unchanged and the call
  // still completes normally.
  @Override
  public Object deleteByUid(final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The outer finally
        // returns it even when the delete throws.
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
  public Object getAll(
      final Continuation<? super List<ConversationWithFailedMessageEntity>> $completion) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns.
    final String _sql = "SELECT * FROM ConversationWithFailedMessageEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationWithFailedMessageEntity>>() {
      @Override
      @NonNull
      public List<ConversationWithFailedMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count. An empty table gives an empty list, never null.
          final List<ConversationWithFailedMessageEntity> _result = new ArrayList<ConversationWithFailedMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with null when no row has the uid.
   */
  @Override
  public Object getByUid(final String uid,
      final Continuation<? super ConversationWithFailedMessageEntity> $completion) {
    final String _sql = "SELECT * FROM ConversationWithFailedMessageEntity WHERE uid =?";
    // One bind slot for the uid. Because the query is acquired before execute, it is only released
    // inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConversationWithFailedMessageEntity>() {
      @Override
      public ConversationWithFailedMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ConversationWithFailedMessageEntity _result;
          // Only the first row is read. If several rows matched, the rest would be ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up each column by name on every call, so it works for both SELECT * queries whatever the
  // column positions. A missing column throws IllegalArgumentException.
  private ConversationWithFailedMessageEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfFormattedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedTime");
    final int _cursorIndexOfAssignedUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedUserName");
    final int _cursorIndexOfAssignedUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedUserAvatarUrl");
    final int _cursorIndexOfChannelUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUniqueIdentifier");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final String _tmpUid;
    // uid, message and formattedTime are read with no NULL check, which mirrors bind: bind never
    // writes NULL for them.
    _tmpUid = _cursor.getString(_cursorIndexOfUid);
    final String _tmpMessage;
    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
    final String _tmpTime;
    // Each nullable column is checked with isNull first, so a NULL value comes back as a Java
    // null.
    if (_cursor.isNull(_cursorIndexOfTime)) {
      _tmpTime = null;
    } else {
      _tmpTime = _cursor.getString(_cursorIndexOfTime);
    }
    final String _tmpFormattedTime;
    _tmpFormattedTime = _cursor.getString(_cursorIndexOfFormattedTime);
    final String _tmpAssignedUserName;
    if (_cursor.isNull(_cursorIndexOfAssignedUserName)) {
      _tmpAssignedUserName = null;
    } else {
      _tmpAssignedUserName = _cursor.getString(_cursorIndexOfAssignedUserName);
    }
    final String _tmpAssignedUserAvatarUrl;
    if (_cursor.isNull(_cursorIndexOfAssignedUserAvatarUrl)) {
      _tmpAssignedUserAvatarUrl = null;
    } else {
      _tmpAssignedUserAvatarUrl = _cursor.getString(_cursorIndexOfAssignedUserAvatarUrl);
    }
    final String _tmpChannelUniqueIdentifier;
    if (_cursor.isNull(_cursorIndexOfChannelUniqueIdentifier)) {
      _tmpChannelUniqueIdentifier = null;
    } else {
      _tmpChannelUniqueIdentifier = _cursor.getString(_cursorIndexOfChannelUniqueIdentifier);
    }
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    // The arguments follow the same order as the bind placeholders and must match the entity
    // constructor's parameter order.
    return new ConversationWithFailedMessageEntity(_tmpUid,_tmpMessage,_tmpTime,_tmpFormattedTime,_tmpAssignedUserName,_tmpAssignedUserAvatarUrl,_tmpChannelUniqueIdentifier,_tmpName);
  }

  // No type converters are needed; every column here is text.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
