/*
 * Stores and reads recently used transfer devices in the `recent_devices` SQLite table through
 * Room. The constructor builds two statement adapters on the shared database: an insert-or-replace
 * that binds twelve columns and a delete keyed only by `uid`. `insertRecentDevice` and
 * `deleteRecentDevice` run those adapters inside a write transaction on Room's coroutine executor.
 * `getRecentDevices` returns a Flow that re-runs its query whenever the table is invalidated. The
 * two converter fields map icon types to text and dates to longs, and the same converters must be
 * used for writing and reading.
 */
package com.lanvaria.ionicapp410897.common.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvaria.ionicapp410897.common.typeconverters.DateTypeConverter;
import com.lanvaria.ionicapp410897.common.typeconverters.ItemIconTypeConverter;
import com.lanvaria.ionicapp410897.entities.RecentTransferDeviceEntity;
import com.lanvaria.ionicapp410897.ui.phones.transfer.ItemIconType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentTransferDeviceDao_Impl implements RecentTransferDeviceDao {
  // Every adapter, transaction and query in this class runs against this one database instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentTransferDeviceEntity> __insertionAdapterOfRecentTransferDeviceEntity;

  private final EntityDeletionOrUpdateAdapter<RecentTransferDeviceEntity> __deletionAdapterOfRecentTransferDeviceEntity;

  // Maps `ItemIconType` to the text stored in column 7 when binding, and maps that text back when
  // rows are read.
  private final ItemIconTypeConverter itemIconTypeConverter = new ItemIconTypeConverter();

  // Turns the entity's `Date` into the nullable `Long` bound to column 12, and turns the stored
  // `Long` back into a `Date` on read.
  private final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  public RecentTransferDeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentTransferDeviceEntity = new EntityInsertionAdapter<RecentTransferDeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a constraint conflict, OR REPLACE replaces the existing row instead of aborting the
        // insert. The column order here fixes the 1-based indexes used in `bind` below, so the two
        // must change together.
        return "INSERT OR REPLACE INTO `recent_devices` (`uid`,`displayName`,`extension`,`locationUid`,`userUid`,`locationName`,`itemIconType`,`avatarUrl`,`isPrivate`,`subtitle`,`phoneNumber`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentTransferDeviceEntity entity) {
        // Columns 1 to 7 are bound with no null check, so these getters must return non-null
        // values; `bindString` does not accept null.
        statement.bindString(1, entity.getUid());
        statement.bindString(2, entity.getDisplayName());
        // The extension is an int on the entity and is widened to a long for SQLite; it is read
        // back with `getInt`.
        statement.bindLong(3, entity.getExtension());
        statement.bindString(4, entity.getLocationUid());
        statement.bindString(5, entity.getUserUid());
        statement.bindString(6, entity.getLocationName());
        // The icon type is stored as whatever string the converter produces, so changing the
        // converter's mapping changes how existing rows decode.
        statement.bindString(7, itemIconTypeConverter.fromDeviceImageType(entity.getItemIconType()));
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAvatarUrl());
        }
        // `isPrivate` is a nullable Boolean stored as NULL, 1 or 0: null gives NULL, true gives 1
        // and false gives 0.
        final Integer _tmp;
        if (entity.isPrivate() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isPrivate() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSubtitle());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhoneNumber());
        }
        // A null converted timestamp is stored as NULL here, but `getRecentDevices` throws on a
        // NULL timestamp, so such a row would break the read.
        final Long _tmp_1 = dateTypeConverter.fromDate(entity.getTimestamp());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
      }
    };
    // The delete matches on `uid` alone, so any entity carrying the same `uid` removes that row
    // regardless of its other fields.
    this.__deletionAdapterOfRecentTransferDeviceEntity = new EntityDeletionOrUpdateAdapter<RecentTransferDeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `recent_devices` WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentTransferDeviceEntity entity) {
        statement.bindString(1, entity.getUid());
      }
    };
  }

  @Override
  public Object insertRecentDevice(
      @NonNull final RecentTransferDeviceEntity recentDevice,
      @NonNull final Continuation<? super Unit> $completion) {
    // The `true` argument makes Room run the callable on its transaction executor; the coroutine
    // suspends until the callable returns `Unit`.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction commits only if `setTransactionSuccessful` runs. If the insert throws,
        // `endTransaction` in the finally block rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentTransferDeviceEntity.insert(recentDevice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRecentDevice(
      @NonNull final RecentTransferDeviceEntity recentDevice,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` returns a count of affected rows, which is ignored here; deleting a `uid`
          // that has no row changes nothing and raises no error.
          __deletionAdapterOfRecentTransferDeviceEntity.handle(recentDevice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<RecentTransferDeviceEntity>> getRecentDevices() {
    // Rows come back newest first, capped at 10. Older rows stay in the table; they are only
    // hidden from this Flow.
    final String _sql = "SELECT * FROM recent_devices ORDER BY timestamp DESC LIMIT 10";
    // The query takes no bind arguments, hence a count of 0. The pooled statement is released in
    // `finalize` below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing `recent_devices` makes the invalidation tracker re-run the callable after any write
    // to that table, so every insert or delete produces a fresh list. `false` means the read does
    // not open a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"recent_devices"}, new Callable<List<RecentTransferDeviceEntity>>() {
      @Override
      @NonNull
      public List<RecentTransferDeviceEntity> call() throws Exception {
        // The statement is re-executed each time the Flow emits, so each emission reflects the
        // current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfItemIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemIconType");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is presized from the cursor count, which the LIMIT keeps at 10 or fewer.
          final List<RecentTransferDeviceEntity> _result = new ArrayList<RecentTransferDeviceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentTransferDeviceEntity _item;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final int _tmpExtension;
            _tmpExtension = _cursor.getInt(_cursorIndexOfExtension);
            final String _tmpLocationUid;
            _tmpLocationUid = _cursor.getString(_cursorIndexOfLocationUid);
            final String _tmpUserUid;
            _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final ItemIconType _tmpItemIconType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfItemIconType);
            _tmpItemIconType = itemIconTypeConverter.toDeviceImageType(_tmp);
            final String _tmpAvatarUrl;
            // Only the nullable columns (avatar, privacy flag, subtitle, phone number and
            // timestamp) are checked with `isNull`; the required columns are read directly.
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final Boolean _tmpIsPrivate;
            final Integer _tmp_1;
            // The stored flag is read as an int and any non-zero value counts as private, so 1 and
            // 2 both give true, 0 gives false and NULL stays null.
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            if (_tmp_1 == null) {
              _tmpIsPrivate = null;
            } else {
              _tmpIsPrivate = _tmp_1 != 0;
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final Date _tmpTimestamp;
            final Date _tmp_3 = dateTypeConverter.toDate(_tmp_2);
            // The entity needs a non-null timestamp. A NULL column, or a converter returning null,
            // throws here, which fails the query for this emission instead of skipping the row.
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpTimestamp = _tmp_3;
            }
            _item = new RecentTransferDeviceEntity(_tmpUid,_tmpDisplayName,_tmpExtension,_tmpLocationUid,_tmpUserUid,_tmpLocationName,_tmpItemIconType,_tmpAvatarUrl,_tmpIsPrivate,_tmpSubtitle,_tmpPhoneNumber,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or the timestamp
          // check throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room only when this callable is garbage collected,
        // which happens after the Flow is no longer referenced.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both converters are created directly in this class, so no converter instances have to be
    // supplied from outside.
    return Collections.emptyList();
  }
}
