/*
 * Stores and reads saved phone numbers in the voice_phone_numbers table of a Room database through
 * suspending calls. Inserts of a list or of one entity are upserts, each in one transaction, and
 * deletion is by uid. Reads return either every row in the table or the single row for a uid. Both
 * reads map cursor rows to VoicePhoneNumberEntity through one shared mapper, which keeps lastUsed
 * and nickname nullable. Unlike the devices table, the location uid here sits in a column named
 * locationUid, and the list read has no location filter.
 */
package com.lanvaria.ionicapp410897.data.phones;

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

import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VoicePhoneNumbersDao_Impl implements VoicePhoneNumbersDao {
  private final RoomDatabase __db;

  // Compiled once and reused; binds the five entity fields in the order of the column list,
  // writing the two nullable ones as NULL when absent.
  private final EntityInsertionAdapter<VoicePhoneNumberEntity> __insertionAdapterOfVoicePhoneNumberEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVoicePhoneNumber;

  public VoicePhoneNumbersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoicePhoneNumberEntity = new EntityInsertionAdapter<VoicePhoneNumberEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means saving a number whose row conflicts with an existing one on a key or
        // unique column overwrites that whole row. An entity with a null nickname therefore clears
        // a stored nickname.
        return "INSERT OR REPLACE INTO `voice_phone_numbers` (`uid`,`locationUid`,`number`,`lastUsed`,`nickname`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VoicePhoneNumberEntity entity) {
        statement.bindString(1, entity.getUid());
        statement.bindString(2, entity.getLocationUid());
        statement.bindString(3, entity.getNumber());
        // A null lastUsed is stored as SQL NULL, otherwise as its long value.
        if (entity.getLastUsed() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLastUsed());
        }
        // A null nickname is stored as SQL NULL, not as text.
        if (entity.getNickname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNickname());
        }
      }
    };
    this.__preparedStmtOfDeleteVoicePhoneNumber = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM voice_phone_numbers WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object updateVoicePhoneNumbers(final List<VoicePhoneNumberEntity> phoneNumber,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All entities go in one transaction; if one insert throws, endTransaction rolls back the
        // whole list.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVoicePhoneNumberEntity.insert(phoneNumber);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateVoicePhoneNumber(final VoicePhoneNumberEntity phoneNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVoicePhoneNumberEntity.insert(phoneNumber);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteVoicePhoneNumber(final String uid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquires the shared DELETE statement and binds this call's uid; the outer finally
        // releases it even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVoicePhoneNumber.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored; deleting an unknown uid is a no-op that still
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteVoicePhoneNumber.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllPhoneNumbers(
      final Continuation<? super List<VoicePhoneNumberEntity>> $completion) {
    // No WHERE clause, so numbers of every location come back together and any per-location
    // filtering is left to the caller.
    final String _sql = "SELECT * FROM voice_phone_numbers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VoicePhoneNumberEntity>>() {
      @Override
      @NonNull
      public List<VoicePhoneNumberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count; an empty table yields an empty list, not null.
          final List<VoicePhoneNumberEntity> _result = new ArrayList<VoicePhoneNumberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query object is released after its single run, together with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVoicePhoneNumber(final String uid,
      final Continuation<? super VoicePhoneNumberEntity> $completion) {
    final String _sql = "SELECT * FROM voice_phone_numbers WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoicePhoneNumberEntity>() {
      @Override
      public VoicePhoneNumberEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final VoicePhoneNumberEntity _result;
          // Only the first row is read; a uid with no row makes the call return null.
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

  // Maps the cursor's current row. Columns are located by name, and the lookup throws if one is
  // missing from the result.
  private VoicePhoneNumberEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
    final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
    final String _tmpUid;
    _tmpUid = _cursor.getString(_cursorIndexOfUid);
    final String _tmpLocationUid;
    _tmpLocationUid = _cursor.getString(_cursorIndexOfLocationUid);
    final String _tmpNumber;
    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
    final Long _tmpLastUsed;
    // A NULL lastUsed becomes null rather than a numeric default.
    if (_cursor.isNull(_cursorIndexOfLastUsed)) {
      _tmpLastUsed = null;
    } else {
      _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
    }
    final String _tmpNickname;
    // A NULL nickname becomes null, matching how bind writes a missing nickname.
    if (_cursor.isNull(_cursorIndexOfNickname)) {
      _tmpNickname = null;
    } else {
      _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
    }
    return new VoicePhoneNumberEntity(_tmpUid,_tmpLocationUid,_tmpNumber,_tmpLastUsed,_tmpNickname);
  }

  // Returns an empty list because every column maps directly to a string or number, so no
  // converter classes are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
