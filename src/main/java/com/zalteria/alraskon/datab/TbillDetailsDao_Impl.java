/*
 * Stores and reads bill detail rows in the SQLite table Tbill_detlis through Room. The constructor
 * builds one insert adapter and two reusable delete statements over the shared RoomDatabase. Each
 * write method acquires one of them, runs it inside a begin, mark-successful, end transaction, and
 * then releases the statement. The suspending methods hand that work to CoroutinesRoom, while
 * deleteByBillId runs it on the caller's thread. Both readers run the same SELECT by billId and
 * map each cursor row into a Tbill_detlis: one returns an observable LiveData and the other a
 * one-shot coroutine result.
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
public final class TbillDetailsDao_Impl implements TbillDetailsDao {
  // Database that every adapter and statement below is bound to; all transactions and queries in
  // this class go through it.
  private final RoomDatabase __db;

  // Writes one Tbill_detlis per call and reuses its compiled INSERT OR REPLACE statement across
  // calls.
  private final EntityInsertionAdapter<Tbill_detlis> __insertionAdapterOfTbill_detlis;

  // Reusable statement that empties the whole table; only deleteAll uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by deleteByBillId and deleteDetailsByBillId, so both delete through the same pooled
  // statement and each must release it after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBillId;

  public TbillDetailsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbill_detlis = new EntityInsertionAdapter<Tbill_detlis>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an entity that was never saved leaves the key
        // to the database. Any other id is written as given, and OR REPLACE then removes a row
        // that conflicts with it before inserting.
        return "INSERT OR REPLACE INTO `Tbill_detlis` (`id`,`billId`,`m_id`,`m_price`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tbill_detlis value) {
        // Placeholder positions 1 to 5 follow the column list in createQuery. Each nullable getter
        // is checked so that a null field is stored as SQL NULL; id is a primitive and is bound
        // directly.
        stmt.bindLong(1, value.getId());
        if (value.getBillId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBillId());
        }
        if (value.getM_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getM_id());
        }
        if (value.getM_price() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getM_price());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tbill_detlis";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBillId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tbill_detlis WHERE billId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Tbill_detlis billDetail,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the work as transactional, so CoroutinesRoom runs it on the database's
    // transaction executor and suspends the caller until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTbill_detlis.insert(billDetail);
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
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the pool even when the delete or the commit throws.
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
  public void deleteByBillId(final String billId) {
    // This is the blocking variant, which runs on the caller's thread. The check makes sure the
    // caller is not inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBillId.acquire();
    int _argIndex = 1;
    // A null billId is bound as NULL, and because billId = NULL is never true in SQL, the delete
    // then removes nothing.
    if (billId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByBillId.release(_stmt);
    }
  }

  @Override
  public Object deleteDetailsByBillId(final String billId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same SQL and pooled statement as deleteByBillId, but here binding happens inside the
        // callable, on the executor thread, right after acquiring.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBillId.acquire();
        int _argIndex = 1;
        if (billId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, billId);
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
          __preparedStmtOfDeleteByBillId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Tbill_detlis>> getBillDetailsByBillId(final String billId) {
    final String _sql = "SELECT * FROM Tbill_detlis WHERE billId = ?";
    // Acquired with one argument slot and kept bound for the whole life of the LiveData, because
    // every recompute reruns this same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (billId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billId);
    }
    // The invalidation tracker reruns call whenever Tbill_detlis changes. For example, an insert
    // through this class gives every observer of that bill a fresh list. The false flag means the
    // read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tbill_detlis"}, false, new Callable<List<Tbill_detlis>>() {
      @Override
      public List<Tbill_detlis> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
          final int _cursorIndexOfMPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "m_price");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // getCount presizes the list, and a bill with no rows yields an empty list rather than
          // null.
          final List<Tbill_detlis> _result = new ArrayList<Tbill_detlis>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tbill_detlis _item;
            final int _tmpId;
            // id is read as a primitive with no null check, unlike the nullable columns that
            // follow.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBillId;
            if (_cursor.isNull(_cursorIndexOfBillId)) {
              _tmpBillId = null;
            } else {
              _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
            }
            final Integer _tmpM_id;
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpM_id = null;
            } else {
              _tmpM_id = _cursor.getInt(_cursorIndexOfMId);
            }
            final Integer _tmpM_price;
            if (_cursor.isNull(_cursorIndexOfMPrice)) {
              _tmpM_price = null;
            } else {
              _tmpM_price = _cursor.getInt(_cursorIndexOfMPrice);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new Tbill_detlis(_tmpId,_tmpBillId,_tmpM_id,_tmpM_price,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, since the
        // LiveData may run the query again at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getByBillId(final String billId,
      final Continuation<? super List<Tbill_detlis>> $completion) {
    final String _sql = "SELECT * FROM Tbill_detlis WHERE billId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (billId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billId);
    }
    // The signal lets cancelling the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tbill_detlis>>() {
      @Override
      public List<Tbill_detlis> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
          final int _cursorIndexOfMPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "m_price");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Tbill_detlis> _result = new ArrayList<Tbill_detlis>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tbill_detlis _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBillId;
            if (_cursor.isNull(_cursorIndexOfBillId)) {
              _tmpBillId = null;
            } else {
              _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
            }
            final Integer _tmpM_id;
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpM_id = null;
            } else {
              _tmpM_id = _cursor.getInt(_cursorIndexOfMId);
            }
            final Integer _tmpM_price;
            if (_cursor.isNull(_cursorIndexOfMPrice)) {
              _tmpM_price = null;
            } else {
              _tmpM_price = _cursor.getInt(_cursorIndexOfMPrice);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new Tbill_detlis(_tmpId,_tmpBillId,_tmpM_id,_tmpM_price,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot read, so the statement is released together with the cursor after
          // its single run, unlike in the LiveData reader.
          _statement.release();
        }
      }
    }, $completion);
  }

  // The list is empty because every column maps directly to int, Integer or String without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
