/*
 * Writes and reads Tashtrak rows through Room. insert and insertAll share one INSERT OR REPLACE
 * adapter, and deleteAll reuses one shared DELETE statement; these and getCategoriesCount are
 * suspend functions run through CoroutinesRoom.execute. getAllCategories returns a LiveData
 * instead, whose query reruns whenever the Tashtrak table changes while it is observed. An insert
 * or deleteAll here is therefore enough to push a fresh list to its observers.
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
public final class TashtrakDao_Impl implements TashtrakDao {
  private final RoomDatabase __db;

  // One adapter serves both the single insert and the list insert.
  private final EntityInsertionAdapter<Tashtrak> __insertionAdapterOfTashtrak;

  // Compiled once and lent to deleteAll through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TashtrakDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTashtrak = new EntityInsertionAdapter<Tashtrak>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 reaches the table as NULL for the database to fill. Other ids are written as
        // given, and under OR REPLACE they displace a stored row that clashes on a unique column.
        return "INSERT OR REPLACE INTO `Tashtrak` (`id`,`category_name`,`priority_order`,`active`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tashtrak value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        // priority_order and active are nullable integers: null binds NULL, any other value goes
        // in through bindLong.
        if (value.getPriority_order() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPriority_order());
        }
        if (value.getActive() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getActive());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tashtrak";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Tashtrak category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert fails, the transaction ends without being marked successful and nothing is
        // written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTashtrak.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<Tashtrak> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction: if the third of five rows fails, none of the
        // five remain. An empty list commits a transaction that writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTashtrak.insert(categories);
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
      public Unit call() throws Exception {
        // Acquired before the transaction and returned in the outer finally, even when the delete
        // throws.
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
  public LiveData<List<Tashtrak>> getAllCategories() {
    // SQLite sorts NULL before any number in ascending order, so priorities 2, null and 1 come
    // back as null, 1, 2. Rows with equal priority have no fixed order.
    final String _sql = "SELECT * FROM Tashtrak ORDER BY priority_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Tashtrak table is watched, and false means a rerun does not open a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tashtrak"}, false, new Callable<List<Tashtrak>>() {
      @Override
      public List<Tashtrak> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfPriorityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "priority_order");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<Tashtrak> _result = new ArrayList<Tashtrak>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tashtrak _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategory_name;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategory_name = null;
            } else {
              _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            }
            // Both integer columns are read as Integer, so a stored NULL stays null instead of
            // becoming 0.
            final Integer _tmpPriority_order;
            if (_cursor.isNull(_cursorIndexOfPriorityOrder)) {
              _tmpPriority_order = null;
            } else {
              _tmpPriority_order = _cursor.getInt(_cursorIndexOfPriorityOrder);
            }
            final Integer _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            }
            _item = new Tashtrak(_tmpId,_tmpCategory_name,_tmpPriority_order,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because LiveData may call this query again after each
          // table change.
          _cursor.close();
        }
      }

      // The statement has to stay usable for reruns, so it is released only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCategoriesCount(final Continuation<? super Integer> $completion) {
    // count(*) returns exactly one row, so the result is the row count, e.g. 0 for an empty table.
    // The null branches below only apply if no row or a NULL came back.
    final String _sql = "select count(*) from Tashtrak";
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
          // Released at once, because this query runs a single time.
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
