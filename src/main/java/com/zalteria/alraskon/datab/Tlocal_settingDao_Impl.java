/*
 * Keeps local settings in Tlocal_setting, which the queries treat as a single row at id 0 with two
 * nullable text columns, last_connect and last_location_update. A full row is written with
 * replace-on-conflict. Two shared UPDATE statements each change one column of row 0. Reads fetch
 * that row, the row count, or a single column. Every method is a Kotlin suspend function that
 * returns Object and delivers its value through the Continuation; CoroutinesRoom.execute runs
 * writes inside a transaction and reads outside one. The updates touch only id 0, so
 * insertOrUpdate must have created that row first, or the updates change nothing.
 */
package com.zalteria.alraskon.datab;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Tlocal_settingDao_Impl implements Tlocal_settingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tlocal_setting> __insertionAdapterOfTlocal_setting;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_last_connect;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_last_location;

  public Tlocal_settingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTlocal_setting = new EntityInsertionAdapter<Tlocal_setting>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE rewrites the whole conflicting row from the passed object, so a null
        // field here clears a value that one of the single-column updates set earlier.
        return "INSERT OR REPLACE INTO `Tlocal_setting` (`id`,`last_connect`,`last_location_update`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tlocal_setting value) {
        // Positions follow the INSERT column list: id at 1, last_connect at 2,
        // last_location_update at 3; nulls go through bindNull because bindString does not accept
        // null.
        stmt.bindLong(1, value.getId());
        if (value.getLast_connect() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLast_connect());
        }
        if (value.getLast_location_update() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLast_location_update());
        }
      }
    };
    // Both UPDATE statements are fixed to id 0 and take the new text as their only parameter; each
    // is compiled once and reused through acquire and release.
    this.__preparedStmtOfUpdate_last_connect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Tlocal_setting SET last_connect = ? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_last_location = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Tlocal_setting SET last_location_update = ? WHERE id = 0";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final Tlocal_setting setting,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert runs inside a transaction, so a failure rolls back and leaves the earlier
          // row unchanged.
          __insertionAdapterOfTlocal_setting.insert(setting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update_last_connect(final String date1,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The parameter is bound before the transaction starts, and a null date1 stores SQL NULL,
        // which clears last_connect. The row count from executeUpdateDelete is ignored, so when no
        // row has id 0 the call still completes with Unit and stores nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_last_connect.acquire();
        int _argIndex = 1;
        if (date1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, date1);
        }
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
          // Released in the outer finally so the shared statement is handed back even if the
          // update or the transaction fails.
          __preparedStmtOfUpdate_last_connect.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object update_last_location(final String date1,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same path as update_last_connect but for last_location_update: bind date1
        // (null clears the column), update row 0 inside a transaction, then release the statement.
        // If row 0 is missing, nothing changes and no error is raised.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_last_location.acquire();
        int _argIndex = 1;
        if (date1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, date1);
        }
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
          __preparedStmtOfUpdate_last_location.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirstSetting(final Continuation<? super Tlocal_setting> $completion) {
    // Reads only row 0, with LIMIT 1 keeping at most one row, and looks up each column by name.
    final String _sql = "SELECT * FROM Tlocal_setting WHERE id = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tlocal_setting>() {
      @Override
      public Tlocal_setting call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connect");
          final int _cursorIndexOfLastLocationUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_location_update");
          final Tlocal_setting _result;
          // moveToFirst returns false when no row has id 0, and the result is then null rather
          // than an exception, so callers get null until insertOrUpdate has run.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLast_connect;
            if (_cursor.isNull(_cursorIndexOfLastConnect)) {
              _tmpLast_connect = null;
            } else {
              _tmpLast_connect = _cursor.getString(_cursorIndexOfLastConnect);
            }
            final String _tmpLast_location_update;
            if (_cursor.isNull(_cursorIndexOfLastLocationUpdate)) {
              _tmpLast_location_update = null;
            } else {
              _tmpLast_location_update = _cursor.getString(_cursorIndexOfLastLocationUpdate);
            }
            _result = new Tlocal_setting(_tmpId,_tmpLast_connect,_tmpLast_location_update);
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

  @Override
  public Object getSettingsCount(final Continuation<? super Integer> $completion) {
    // count(*) always yields exactly one non-null row, so the result is the number of rows in the
    // table, 0 when it is empty; the null branches do not occur for this query.
    final String _sql = "SELECT count(*) FROM Tlocal_setting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  @Override
  public Object get_last_connect(final Continuation<? super String> $completion) {
    // With no WHERE clause this reads last_connect from whichever row SQLite returns first. That
    // is row 0 only when row 0 is the only row or happens to come first; get_last_coonect filters
    // on id 0.
    final String _sql = "select last_connect from Tlocal_setting limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // The result is null in two cases the caller cannot tell apart: the table is empty, or
          // the row exists and its last_connect is NULL.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  @Override
  public Object get_last_location_update(final Continuation<? super String> $completion) {
    // Like get_last_connect, this takes the first row in no set order and does not filter on id;
    // null means either no row or a NULL column.
    final String _sql = "select last_location_update from Tlocal_setting limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  @Override
  public Object get_last_coonect(final Continuation<? super String> $completion) {
    // Same read as get_last_connect but filtered to id 0, so it returns the value that
    // update_last_connect wrote even if other rows exist. It returns null when row 0 is missing or
    // its column is NULL.
    final String _sql = "select last_connect from Tlocal_setting where id=0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // No type converters are needed, since the columns map directly to an int and Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
