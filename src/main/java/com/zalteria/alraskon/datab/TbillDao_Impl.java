/*
 * Manages Tbill rows, plus one query on Tbill_detlis, through Room. The constructor builds two
 * insertion adapters that differ only in conflict handling, OR IGNORE for insert and OR REPLACE
 * for insertAll, and three shared DELETE statements that the delete methods reuse. getBillsByUser,
 * getBillByBillId and getBillDetailsByMaterialId return LiveData that reruns its query whenever
 * the named table changes while observed. getPrintBillsByUserId and getBillByBillId1 are suspend
 * functions that read once. Every write runs in its own transaction through
 * CoroutinesRoom.execute.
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
public final class TbillDao_Impl implements TbillDao {
  // Shared by both adapters, the three statements and every query below.
  private final RoomDatabase __db;

  // Used by insert. A new row that clashes with a stored one on a unique column is skipped and the
  // stored row kept.
  private final EntityInsertionAdapter<Tbill> __insertionAdapterOfTbill;

  // Used by insertAll. A clashing stored row is deleted and the new one written in its place.
  private final EntityInsertionAdapter<Tbill> __insertionAdapterOfTbill_1;

  // Bound with a user id on each call; removes that user's bills whose status text is 'false'.
  private final SharedSQLiteStatement __preparedStmtOfDeleteprintForUser;

  // Takes no parameters and empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Bound with a bill id on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBillByBillId;

  public TbillDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbill = new EntityInsertionAdapter<Tbill>(__db) {
      @Override
      protected String createQuery() {
        // nullif writes NULL instead of an id of 0, leaving that value to the database. OR IGNORE
        // drops the whole row on a unique-column clash without raising an error.
        return "INSERT OR IGNORE INTO `Tbill` (`id`,`billId`,`user_id`,`delv_type`,`delv_price`,`rec_name`,`rec_phone`,`note`,`total`,`status`,`city`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tbill value) {
        // Eleven parameters in column-list order. id is bound with no null check, user_id as a
        // number, and every other field as text or NULL.
        stmt.bindLong(1, value.getId());
        if (value.getBillId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBillId());
        }
        // A bill with no user_id is stored with NULL, and NULL never equals a bound id, so such
        // bills match none of the user_id = ? queries below.
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUser_id());
        }
        if (value.getDelv_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDelv_type());
        }
        if (value.getDelv_price() == null) {
          stmt.bindNull(5);
        } else {
          // delv_price, total and status are all written as text. status is later compared with
          // the text 'false' in deleteprintForUser.
          stmt.bindString(5, value.getDelv_price());
        }
        if (value.getRec_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRec_name());
        }
        if (value.getRec_phone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRec_phone());
        }
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
      }
    };
    this.__insertionAdapterOfTbill_1 = new EntityInsertionAdapter<Tbill>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and binding as above; only the OR REPLACE conflict clause differs.
        return "INSERT OR REPLACE INTO `Tbill` (`id`,`billId`,`user_id`,`delv_type`,`delv_price`,`rec_name`,`rec_phone`,`note`,`total`,`status`,`city`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tbill value) {
        // If a bill shares a unique column value with a stored row, insert keeps the stored row
        // and drops this one, while insertAll deletes the stored row and writes this one.
        stmt.bindLong(1, value.getId());
        if (value.getBillId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBillId());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUser_id());
        }
        if (value.getDelv_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDelv_type());
        }
        if (value.getDelv_price() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelv_price());
        }
        if (value.getRec_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRec_name());
        }
        if (value.getRec_phone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRec_phone());
        }
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
      }
    };
    this.__preparedStmtOfDeleteprintForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 'false' is a text literal, so only rows whose status holds that string match; rows whose
        // status is NULL or any other text stay.
        final String _query = "DELETE FROM Tbill WHERE user_id = ? AND status = 'false'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tbill";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBillByBillId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound here matches no row, since billId = NULL is never true in SQL.
        final String _query = "DELETE FROM Tbill WHERE billId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Tbill bill, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, the transaction ends unmarked and is rolled back.
        __db.beginTransaction();
        try {
          // With OR IGNORE a clash is not an error, so this returns normally even when nothing was
          // written.
          __insertionAdapterOfTbill.insert(bill);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<Tbill> bills, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction: one failing row leaves none of the list in
        // the table, and an empty list writes nothing.
        __db.beginTransaction();
        try {
          // The list goes through the OR REPLACE adapter, so a re-sent bill overwrites the stored
          // copy where a unique column clashes.
          __insertionAdapterOfTbill_1.insert(bills);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteprintForUser(final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before binding and released in the outer finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteprintForUser.acquire();
        int _argIndex = 1;
        // For example, userId 12 removes only user 12's bills with status 'false'; a user with no
        // such bills gets no change.
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfDeleteprintForUser.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes no parameter: every bill of every user is removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // On an empty table nothing changes and no error is raised.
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
  public Object deleteBillByBillId(final String billId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillByBillId.acquire();
        int _argIndex = 1;
        // A null billId binds NULL and deletes nothing. A given id deletes every row carrying it,
        // not just the first.
        if (billId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, billId);
        }
        try {
          __db.beginTransaction();
          try {
            // Runs inside the transaction opened just above; the statement is returned in the
            // outer finally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBillByBillId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Tbill>> getBillsByUser(final int userId) {
    // The user id is bound once, when the LiveData is created. Each rerun uses that same id, so
    // another user needs a new call.
    final String _sql = "SELECT * FROM Tbill WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Watches only Tbill. Any write to that table reruns the query, even one that touched another
    // user's bills.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tbill"}, false, new Callable<List<Tbill>>() {
      @Override
      public List<Tbill> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDelvType = CursorUtil.getColumnIndexOrThrow(_cursor, "delv_type");
          final int _cursorIndexOfDelvPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delv_price");
          final int _cursorIndexOfRecName = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_name");
          final int _cursorIndexOfRecPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          // A user with no bills gets an empty list, never null.
          final List<Tbill> _result = new ArrayList<Tbill>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tbill _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBillId;
            if (_cursor.isNull(_cursorIndexOfBillId)) {
              _tmpBillId = null;
            } else {
              _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
            }
            final Integer _tmpUser_id;
            // user_id is read back as Integer, so a stored NULL stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpDelv_type;
            if (_cursor.isNull(_cursorIndexOfDelvType)) {
              _tmpDelv_type = null;
            } else {
              _tmpDelv_type = _cursor.getString(_cursorIndexOfDelvType);
            }
            final String _tmpDelv_price;
            if (_cursor.isNull(_cursorIndexOfDelvPrice)) {
              _tmpDelv_price = null;
            } else {
              _tmpDelv_price = _cursor.getString(_cursorIndexOfDelvPrice);
            }
            final String _tmpRec_name;
            if (_cursor.isNull(_cursorIndexOfRecName)) {
              _tmpRec_name = null;
            } else {
              _tmpRec_name = _cursor.getString(_cursorIndexOfRecName);
            }
            final String _tmpRec_phone;
            if (_cursor.isNull(_cursorIndexOfRecPhone)) {
              _tmpRec_phone = null;
            } else {
              _tmpRec_phone = _cursor.getString(_cursorIndexOfRecPhone);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item = new Tbill(_tmpId,_tmpBillId,_tmpUser_id,_tmpDelv_type,_tmpDelv_price,_tmpRec_name,_tmpRec_phone,_tmpNote,_tmpTotal,_tmpStatus,_tmpCity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed, because LiveData may run this same statement again.
          _cursor.close();
        }
      }

      // The bound statement must survive reruns, so it is released only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getPrintBillsByUserId(final int userId,
      final Continuation<? super List<Tbill>> $completion) {
    // Same SQL as getBillsByUser, but read once: every bill of the user whatever its status, as a
    // list that is empty when there are none.
    final String _sql = "SELECT * FROM Tbill WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction for the read. Cancelling the calling coroutine fires the signal
    // and stops the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tbill>>() {
      @Override
      public List<Tbill> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDelvType = CursorUtil.getColumnIndexOrThrow(_cursor, "delv_type");
          final int _cursorIndexOfDelvPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delv_price");
          final int _cursorIndexOfRecName = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_name");
          final int _cursorIndexOfRecPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final List<Tbill> _result = new ArrayList<Tbill>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tbill _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBillId;
            if (_cursor.isNull(_cursorIndexOfBillId)) {
              _tmpBillId = null;
            } else {
              _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
            }
            final Integer _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpDelv_type;
            if (_cursor.isNull(_cursorIndexOfDelvType)) {
              _tmpDelv_type = null;
            } else {
              _tmpDelv_type = _cursor.getString(_cursorIndexOfDelvType);
            }
            final String _tmpDelv_price;
            if (_cursor.isNull(_cursorIndexOfDelvPrice)) {
              _tmpDelv_price = null;
            } else {
              _tmpDelv_price = _cursor.getString(_cursorIndexOfDelvPrice);
            }
            final String _tmpRec_name;
            if (_cursor.isNull(_cursorIndexOfRecName)) {
              _tmpRec_name = null;
            } else {
              _tmpRec_name = _cursor.getString(_cursorIndexOfRecName);
            }
            final String _tmpRec_phone;
            if (_cursor.isNull(_cursorIndexOfRecPhone)) {
              _tmpRec_phone = null;
            } else {
              _tmpRec_phone = _cursor.getString(_cursorIndexOfRecPhone);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item = new Tbill(_tmpId,_tmpBillId,_tmpUser_id,_tmpDelv_type,_tmpDelv_price,_tmpRec_name,_tmpRec_phone,_tmpNote,_tmpTotal,_tmpStatus,_tmpCity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right away, because this query never reruns.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Tbill> getBillByBillId(final String billId) {
    final String _sql = "SELECT * FROM Tbill WHERE billId = ?";
    // One parameter, bound below as text, or as NULL when billId is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (billId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billId);
    }
    // Emits the matching bill, or null when none matches, and emits again after any write to
    // Tbill, even one to a different bill.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tbill"}, false, new Callable<Tbill>() {
      @Override
      public Tbill call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDelvType = CursorUtil.getColumnIndexOrThrow(_cursor, "delv_type");
          final int _cursorIndexOfDelvPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delv_price");
          final int _cursorIndexOfRecName = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_name");
          final int _cursorIndexOfRecPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final Tbill _result;
          // Only the first row is mapped. With no ORDER BY, which of several rows sharing a billId
          // comes first is left to SQLite.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBillId;
            if (_cursor.isNull(_cursorIndexOfBillId)) {
              _tmpBillId = null;
            } else {
              _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
            }
            final Integer _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpDelv_type;
            if (_cursor.isNull(_cursorIndexOfDelvType)) {
              _tmpDelv_type = null;
            } else {
              _tmpDelv_type = _cursor.getString(_cursorIndexOfDelvType);
            }
            final String _tmpDelv_price;
            if (_cursor.isNull(_cursorIndexOfDelvPrice)) {
              _tmpDelv_price = null;
            } else {
              _tmpDelv_price = _cursor.getString(_cursorIndexOfDelvPrice);
            }
            final String _tmpRec_name;
            if (_cursor.isNull(_cursorIndexOfRecName)) {
              _tmpRec_name = null;
            } else {
              _tmpRec_name = _cursor.getString(_cursorIndexOfRecName);
            }
            final String _tmpRec_phone;
            if (_cursor.isNull(_cursorIndexOfRecPhone)) {
              _tmpRec_phone = null;
            } else {
              _tmpRec_phone = _cursor.getString(_cursorIndexOfRecPhone);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _result = new Tbill(_tmpId,_tmpBillId,_tmpUser_id,_tmpDelv_type,_tmpDelv_price,_tmpRec_name,_tmpRec_phone,_tmpNote,_tmpTotal,_tmpStatus,_tmpCity);
          } else {
            // No row matched; a null billId always ends here.
            _result = null;
          }
          return _result;
        } finally {
          // The statement stays bound for reruns, so only the cursor is closed.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of getBillByBillId: the same SQL and mapping, returning the bill or null once
  // instead of through LiveData.
  @Override
  public Object getBillByBillId1(final String billId,
      final Continuation<? super Tbill> $completion) {
    final String _sql = "SELECT * FROM Tbill WHERE billId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (billId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billId);
    }
    // Lets cancelling the coroutine stop the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tbill>() {
      @Override
      public Tbill call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDelvType = CursorUtil.getColumnIndexOrThrow(_cursor, "delv_type");
          final int _cursorIndexOfDelvPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delv_price");
          final int _cursorIndexOfRecName = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_name");
          final int _cursorIndexOfRecPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final Tbill _result;
          // Only the first matching row is read; further rows with the same billId are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBillId;
            if (_cursor.isNull(_cursorIndexOfBillId)) {
              _tmpBillId = null;
            } else {
              _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
            }
            final Integer _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpDelv_type;
            if (_cursor.isNull(_cursorIndexOfDelvType)) {
              _tmpDelv_type = null;
            } else {
              _tmpDelv_type = _cursor.getString(_cursorIndexOfDelvType);
            }
            final String _tmpDelv_price;
            if (_cursor.isNull(_cursorIndexOfDelvPrice)) {
              _tmpDelv_price = null;
            } else {
              _tmpDelv_price = _cursor.getString(_cursorIndexOfDelvPrice);
            }
            final String _tmpRec_name;
            if (_cursor.isNull(_cursorIndexOfRecName)) {
              _tmpRec_name = null;
            } else {
              _tmpRec_name = _cursor.getString(_cursorIndexOfRecName);
            }
            final String _tmpRec_phone;
            if (_cursor.isNull(_cursorIndexOfRecPhone)) {
              _tmpRec_phone = null;
            } else {
              _tmpRec_phone = _cursor.getString(_cursorIndexOfRecPhone);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _result = new Tbill(_tmpId,_tmpBillId,_tmpUser_id,_tmpDelv_type,_tmpDelv_price,_tmpRec_name,_tmpRec_phone,_tmpNote,_tmpTotal,_tmpStatus,_tmpCity);
          } else {
            // Null both when no row matches and when billId was null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released at once, because this lookup does not rerun.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Tbill_detlis>> getBillDetailsByMaterialId(final int materialId) {
    // Reads Tbill_detlis, not Tbill, and returns every detail row whose m_id equals materialId.
    final String _sql = "SELECT * FROM Tbill_detlis WHERE m_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // materialId is bound once, so reruns always filter on the id given at creation.
    _statement.bindLong(_argIndex, materialId);
    // Watches only Tbill_detlis: writes to Tbill alone do not rerun this query.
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
            // m_price is read as Integer, so a stored NULL stays null instead of becoming 0.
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
            // Each row becomes one Tbill_detlis; no match gives an empty list.
            _item = new Tbill_detlis(_tmpId,_tmpBillId,_tmpM_id,_tmpM_price,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is kept for reruns.
          _cursor.close();
        }
      }

      // Released only once this callable is collected, since the LiveData may reuse the bound
      // statement at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // None of the types mapped here needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
