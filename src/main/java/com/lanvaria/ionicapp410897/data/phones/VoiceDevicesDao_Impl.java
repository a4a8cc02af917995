/*
 * Stores and reads voice devices in the voice_devices table of a Room database. Each device is
 * looked up by uid and grouped by location. Writes (a bulk upsert, a single upsert and a delete by
 * uid) are suspending calls that each run inside one database transaction. Reads either suspend
 * once or, for the per-location list, return a Flow that re-runs its query whenever voice_devices
 * changes. Every read that returns entities maps cursor rows through one shared mapper, and the
 * device type travels as its enum name text through a pair of private converters.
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

import com.lanvaria.ionicapp410897.dto.phones.VoiceDeviceEntity;
import com.lanvaria.ionicapp410897.dto.phones.VoiceDeviceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The entity's locationUid is stored in the column locationId, the name the queries use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoiceDevicesDao_Impl implements VoiceDevicesDao {
  private final RoomDatabase __db;

  // Compiled once and reused for every insert; its bind order must match the six columns listed in
  // createQuery.
  private final EntityInsertionAdapter<VoiceDeviceEntity> __insertionAdapterOfVoiceDeviceEntity;

  // One compiled DELETE shared across calls; each call acquires it, binds a uid and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  // Only builds the two statements against the given database; nothing is queried until a method
  // runs.
  public VoiceDevicesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceDeviceEntity = new EntityInsertionAdapter<VoiceDeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one on a key or unique column
        // replace that row instead of failing, so the same insert both adds and updates devices.
        return "INSERT OR REPLACE INTO `voice_devices` (`uid`,`displayName`,`extension`,`locationId`,`type`,`latestUsed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VoiceDeviceEntity entity) {
        statement.bindString(1, entity.getUid());
        statement.bindString(2, entity.getDisplayName());
        // Extension is nullable: null is written as SQL NULL, otherwise the integer is widened to
        // long, so extension 204 is stored as 204.
        if (entity.getExtension() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getExtension());
        }
        statement.bindString(4, entity.getLocationUid());
        // The type is stored as the enum's name text, for example "SIP_DEVICE".
        statement.bindString(5, __VoiceDeviceType_enumToString(entity.getType()));
        if (entity.getLatestUsed() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLatestUsed());
        }
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM voice_devices WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object updateDevices(final List<VoiceDeviceEntity> devices,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction path; the suspend call completes with
    // Unit once the commit is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of the batch, so the table never
        // holds half a list; an empty list just commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVoiceDeviceEntity.insert(devices);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDevice(final VoiceDeviceEntity device,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVoiceDeviceEntity.insert(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDevice(final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Reuses the shared compiled statement, rebinding this call's uid into its single
        // placeholder.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, uid);
        // The outer finally releases the statement even when the delete throws, so a later call
        // can acquire it again.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored; an unknown uid deletes nothing and the call still
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDevice.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<VoiceDeviceEntity>> getAllDevices(final String locationUid) {
    // The statement is bound once here and reused for every emission of the returned Flow.
    final String _sql = "SELECT * FROM voice_devices WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, locationUid);
    // The query re-runs off the caller's thread each time the voice_devices table is invalidated.
    // That includes changes to other locations' rows, since the whole table is watched, and each
    // run emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"voice_devices"}, new Callable<List<VoiceDeviceEntity>>() {
      @Override
      @NonNull
      public List<VoiceDeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count; a location with no devices yields an empty list,
          // not null.
          final List<VoiceDeviceEntity> _result = new ArrayList<VoiceDeviceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, because every emission
      // re-runs it; releasing it after one call would break later emissions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllDevicesUids(final String locationUid,
      final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT uid FROM voice_devices WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, locationUid);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is uid, the only column selected.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike the Flow query above.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDevice(final String uid,
      final Continuation<? super VoiceDeviceEntity> $completion) {
    final String _sql = "SELECT * FROM voice_devices WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoiceDeviceEntity>() {
      @Override
      public VoiceDeviceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final VoiceDeviceEntity _result;
          // Only the first row is used; no matching uid makes the call return null.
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

  // Reads the cursor's current row. Column indexes are found by name, so it works with SELECT *,
  // and it throws if a named column is absent from the result.
  private VoiceDeviceEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
    final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
    final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfLatestUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "latestUsed");
    final String _tmpUid;
    _tmpUid = _cursor.getString(_cursorIndexOfUid);
    final String _tmpDisplayName;
    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
    final Integer _tmpExtension;
    // A NULL extension becomes null rather than a number from getInt.
    if (_cursor.isNull(_cursorIndexOfExtension)) {
      _tmpExtension = null;
    } else {
      _tmpExtension = _cursor.getInt(_cursorIndexOfExtension);
    }
    final String _tmpLocationUid;
    _tmpLocationUid = _cursor.getString(_cursorIndexOfLocationUid);
    final VoiceDeviceType _tmpType;
    // Any stored text other than the four known names throws here, which fails the whole read.
    _tmpType = __VoiceDeviceType_stringToEnum(_cursor.getString(_cursorIndexOfType));
    final Long _tmpLatestUsed;
    if (_cursor.isNull(_cursorIndexOfLatestUsed)) {
      _tmpLatestUsed = null;
    } else {
      _tmpLatestUsed = _cursor.getLong(_cursorIndexOfLatestUsed);
    }
    return new VoiceDeviceEntity(_tmpUid,_tmpDisplayName,_tmpExtension,_tmpLocationUid,_tmpType,_tmpLatestUsed);
  }

  // Returns an empty list: no converter classes are needed because the enum is converted inside
  // this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Both converters use the same spelling, so a value round-trips: SIP_DEVICE is written as
  // "SIP_DEVICE" and read back as SIP_DEVICE.
  private String __VoiceDeviceType_enumToString(@NonNull final VoiceDeviceType _value) {
    switch (_value) {
      case PSTN_DEVICE: return "PSTN_DEVICE";
      case SIP_DEVICE: return "SIP_DEVICE";
      case SOFTPHONE_DEVICE: return "SOFTPHONE_DEVICE";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private VoiceDeviceType __VoiceDeviceType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PSTN_DEVICE": return VoiceDeviceType.PSTN_DEVICE;
      case "SIP_DEVICE": return VoiceDeviceType.SIP_DEVICE;
      case "SOFTPHONE_DEVICE": return VoiceDeviceType.SOFTPHONE_DEVICE;
      case "UNKNOWN": return VoiceDeviceType.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
