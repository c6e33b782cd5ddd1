/*
 * Stores and reads Tdelv rows through Room for the TdelvDao interface: single and bulk inserts, a
 * delete of every row, a live list of all rows, and lookups that narrow type1, then city, then
 * d_price. Writes and most reads go through CoroutinesRoom.execute as suspend calls, and the
 * writes run inside an explicit transaction. getAlldelv instead returns LiveData that re-queries
 * whenever the Tdelv table is invalidated, and getprint_delv_price blocks on the caller's thread.
 * The constructor builds the two insert adapters and the shared delete statement once against the
 * given RoomDatabase, and the write methods reuse them.
 */
package com.zalteria.alraskon.datab;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TdelvDao_Impl implements TdelvDao {
  // Database that every query and transaction in this class runs against; set once in the
  // constructor.
  private final RoomDatabase __db;

  // Insert adapter whose statement uses OR ABORT, so inserting a row whose id already exists fails
  // instead of overwriting it; used only by insertdelv.
  private final EntityInsertionAdapter<Tdelv> __insertionAdapterOfTdelv;

  // Binds columns the same way as __insertionAdapterOfTdelv but uses OR REPLACE, so an existing
  // row with the same id is replaced; used by insertAlldelv.
  private final EntityInsertionAdapter<Tdelv> __insertionAdapterOfTdelv_1;

  // Reusable DELETE statement shared across calls; each use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlldelv;

  public TdelvDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTdelv = new EntityInsertionAdapter<Tdelv>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 7 follow the column order listed here, and bind below must fill them
        // in exactly this order.
        return "INSERT OR ABORT INTO `Tdelv` (`id`,`d_name`,`d_price`,`type1`,`note1`,`active`,`city`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tdelv value) {
        // id and active are primitive ints, so they are bound as longs without a null check, while
        // each String column gets bindNull when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getD_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getD_name());
        }
        if (value.getD_price() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getD_price());
        }
        if (value.getType1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType1());
        }
        if (value.getNote1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote1());
        }
        stmt.bindLong(6, value.getActive());
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
      }
    };
    this.__insertionAdapterOfTdelv_1 = new EntityInsertionAdapter<Tdelv>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row whose id matches an existing row removes the old row and inserts
        // the new one, so repeating insertAlldelv with the same ids leaves one row per id.
        return "INSERT OR REPLACE INTO `Tdelv` (`id`,`d_name`,`d_price`,`type1`,`note1`,`active`,`city`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tdelv value) {
        // Binding is identical to the OR ABORT adapter, so a column change here needs the same
        // change there and in both createQuery strings.
        stmt.bindLong(1, value.getId());
        if (value.getD_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getD_name());
        }
        if (value.getD_price() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getD_price());
        }
        if (value.getType1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType1());
        }
        if (value.getNote1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote1());
        }
        stmt.bindLong(6, value.getActive());
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
      }
    };
    this.__preparedStmtOfDeleteAlldelv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tdelv";
        return _query;
      }
    };
  }

  @Override
  public Object insertdelv(final Tdelv delv, final Continuation<? super Unit> $completion) {
    // The true argument asks CoroutinesRoom to run the callable as a transaction on Room's
    // transaction dispatcher; the result reaches the caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, for example on an id conflict under OR ABORT, setTransactionSuccessful
        // is skipped, endTransaction rolls the insert back, and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTdelv.insert(delv);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAlldelv(final List<Tdelv> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure on any element rolls back every
          // row inserted before it; an empty list inserts nothing and still commits.
          __insertionAdapterOfTdelv_1.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAlldelv(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is handed back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlldelv.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row of Tdelv; the count of affected rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAlldelv.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Tdelv>> getAlldelv() {
    final String _sql = "SELECT * FROM Tdelv";
    // The statement is not released after each query because the LiveData callable can run again
    // on every invalidation; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the Tdelv table, so writes to it through this database invalidate the query and
    // active observers receive a freshly read list; false means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tdelv"}, false, new Callable<List<Tdelv>>() {
      @Override
      public List<Tdelv> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter, but a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_name");
          final int _cursorIndexOfDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_price");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
          final int _cursorIndexOfNote1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note1");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          // The list is presized with the row count; an empty table yields an empty list, never
          // null.
          final List<Tdelv> _result = new ArrayList<Tdelv>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tdelv _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpD_name;
            if (_cursor.isNull(_cursorIndexOfDName)) {
              _tmpD_name = null;
            } else {
              _tmpD_name = _cursor.getString(_cursorIndexOfDName);
            }
            final String _tmpD_price;
            if (_cursor.isNull(_cursorIndexOfDPrice)) {
              _tmpD_price = null;
            } else {
              _tmpD_price = _cursor.getString(_cursorIndexOfDPrice);
            }
            final String _tmpType1;
            if (_cursor.isNull(_cursorIndexOfType1)) {
              _tmpType1 = null;
            } else {
              _tmpType1 = _cursor.getString(_cursorIndexOfType1);
            }
            final String _tmpNote1;
            if (_cursor.isNull(_cursorIndexOfNote1)) {
              _tmpNote1 = null;
            } else {
              _tmpNote1 = _cursor.getString(_cursorIndexOfNote1);
            }
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            // Argument order must match Tdelv's constructor: id, d_name, d_price, type1, note1,
            // active, city.
            _item = new Tdelv(_tmpId,_tmpD_name,_tmpD_price,_tmpType1,_tmpNote1,_tmpActive,_tmpCity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is returned only when the callable itself is collected, since
        // the callable keeps reusing it for each refresh.
        _statement.release();
      }
    });
  }

  @Override
  public Object getdelv_typelist(final Continuation<? super List<String>> $completion) {
    // GROUP BY type1 yields one row per distinct type1, so three rows of type A and one of type B
    // give a two-element list; rows with a null type1 form one group and appear as a null entry.
    final String _sql = "select type1 from Tdelv group by type1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only column this query selects.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally because this statement is used for a single query, unlike the one
          // behind the LiveData.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getdelv_BY_type(final String type1,
      final Continuation<? super List<String>> $completion) {
    // Returns each distinct city for the given type1: rows A/X, A/Y and A/X give two entries, X
    // and Y.
    final String _sql = "select city from Tdelv where type1 =? group by city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type1 is bound as NULL, and type1 = NULL is never true in SQL, so the query then
    // returns an empty list.
    if (type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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
  public Object getdelv_BY_city(final String type1, final String city,
      final Continuation<? super List<String>> $completion) {
    // There is no GROUP BY here, so every matching row contributes its d_price and duplicates are
    // kept; one type1 and city pair can yield several entries.
    final String _sql = "select d_price from Tdelv where type1 =? and city =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type1);
    }
    // Arguments are bound by position: 1 is type1 and 2 is city, matching the order of the ?
    // marks.
    _argIndex = 2;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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
  public String getprint_delv_price(final String name) {
    // The argument is compared with the city column.
    final String _sql = "select d_price from Tdelv where city =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // This method blocks the calling thread; the assertion throws if it is called while a
    // suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read, so further rows for the same city are ignored; no
      // match gives null, as does a NULL d_price in that first row.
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

  // No type converters are needed because every column maps directly to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
