/*
 * Stores Tuser rows in the Tuser table and reads them back through one shared RoomDatabase. The
 * constructor builds two insert adapters differing only in conflict policy, a delete-by-id
 * adapter, an update-by-id adapter and three reusable statements that clear the table or change
 * fields of the row with id 1. Suspending methods pass a Callable to CoroutinesRoom.execute;
 * deleteAll, update_contry, update_user_status and get_global_user run on the calling thread.
 * Every write sits between beginTransaction and endTransaction so an exception leaves that write's
 * changes undone, and cursors, queries and shared statements are closed or released in finally
 * blocks.
 */
package com.zalteria.alraskon.datab;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
public final class TuserDao_Impl implements TuserDao {
  // The database shared by every adapter, statement and query in this class; all transactions
  // begin and end on it.
  private final RoomDatabase __db;

  // Insert adapter with OR REPLACE: a Tuser whose id already exists replaces the stored row; used
  // by insertUser and insertUser_data.
  private final EntityInsertionAdapter<Tuser> __insertionAdapterOfTuser;

  // Insert adapter with OR ABORT: a key conflict raises an exception instead of replacing; used
  // only by insert.
  private final EntityInsertionAdapter<Tuser> __insertionAdapterOfTuser_1;

  // Deletes by primary key, binding nothing but the id of the object passed in.
  private final EntityDeletionOrUpdateAdapter<Tuser> __deletionAdapterOfTuser;

  // Rewrites every column of the row matched by id.
  private final EntityDeletionOrUpdateAdapter<Tuser> __updateAdapterOfTuser;

  // One compiled DELETE FROM Tuser shared by deleteAll and deleteAllUsers; both acquire and
  // release it in turn.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Compiled once and re-bound with a new value on each update_contry call.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_contry;

  // Compiled once and re-bound with a status and a device_uuid on each update_user_status call.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_user_status;

  public TuserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTuser = new EntityInsertionAdapter<Tuser>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and keeps any other id, e.g. 0 is written
        // as NULL while 7 stays 7; for an integer primary key SQLite then assigns the next key
        // itself. The 22 column names line up with bind indexes 1 to 22.
        return "INSERT OR REPLACE INTO `Tuser` (`id`,`name`,`phone`,`email`,`block`,`status`,`auth`,`note`,`f_name`,`last_name`,`uni_number`,`year1`,`gender`,`address`,`city`,`user_type`,`title`,`university`,`contry`,`date1`,`device_uuid`,`global_account`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tuser value) {
        // The primitive id is bound directly; a new Tuser left at id 0 relies on the nullif above
        // rather than on a null check here.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        // SQLite has no boolean type, so block is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp = value.getBlock() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        // auth is a primitive int and is always bound as a number, never as NULL.
        stmt.bindLong(7, value.getAuth());
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        if (value.getF_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getF_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLast_name());
        }
        if (value.getUni_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUni_number());
        }
        if (value.getYear1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYear1());
        }
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCity());
        }
        if (value.getUser_type() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUser_type());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitle());
        }
        if (value.getUniversity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUniversity());
        }
        if (value.getContry() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContry());
        }
        if (value.getDate1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDate1());
        }
        if (value.getDevice_uuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDevice_uuid());
        }
        // global_account is a boxed Integer, so it alone among the numeric columns after id can be
        // stored as NULL; any other value is bound as a long.
        if (value.getGlobal_account() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getGlobal_account());
        }
      }
    };
    this.__insertionAdapterOfTuser_1 = new EntityInsertionAdapter<Tuser>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and nullif handling as the REPLACE adapter, but OR ABORT makes a duplicate
        // id fail the statement; the exception leaves the enclosing transaction unmarked, so it
        // rolls back.
        return "INSERT OR ABORT INTO `Tuser` (`id`,`name`,`phone`,`email`,`block`,`status`,`auth`,`note`,`f_name`,`last_name`,`uni_number`,`year1`,`gender`,`address`,`city`,`user_type`,`title`,`university`,`contry`,`date1`,`device_uuid`,`global_account`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tuser value) {
        // The bind order must stay identical to the REPLACE adapter and to the update adapter;
        // changing a column means editing all three bind methods.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        final int _tmp = value.getBlock() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        stmt.bindLong(7, value.getAuth());
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        if (value.getF_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getF_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLast_name());
        }
        if (value.getUni_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUni_number());
        }
        if (value.getYear1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYear1());
        }
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCity());
        }
        if (value.getUser_type() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUser_type());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitle());
        }
        if (value.getUniversity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUniversity());
        }
        if (value.getContry() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContry());
        }
        if (value.getDate1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDate1());
        }
        if (value.getDevice_uuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDevice_uuid());
        }
        if (value.getGlobal_account() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getGlobal_account());
        }
      }
    };
    this.__deletionAdapterOfTuser = new EntityDeletionOrUpdateAdapter<Tuser>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is matched, so every other field of the passed Tuser is ignored; an id with
        // no row deletes nothing and raises no error.
        return "DELETE FROM `Tuser` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tuser value) {
        // Binds the single WHERE parameter from getId.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTuser = new EntityDeletionOrUpdateAdapter<Tuser>(__db) {
      @Override
      protected String createQuery() {
        // The SET list includes id and the WHERE clause matches on id, so 23 parameters are bound;
        // a Tuser whose id matches no row updates zero rows without error, and OR ABORT makes a
        // constraint failure throw.
        return "UPDATE OR ABORT `Tuser` SET `id` = ?,`name` = ?,`phone` = ?,`email` = ?,`block` = ?,`status` = ?,`auth` = ?,`note` = ?,`f_name` = ?,`last_name` = ?,`uni_number` = ?,`year1` = ?,`gender` = ?,`address` = ?,`city` = ?,`user_type` = ?,`title` = ?,`university` = ?,`contry` = ?,`date1` = ?,`device_uuid` = ?,`global_account` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tuser value) {
        // Parameter 1 sets id to the same value used in the WHERE clause at parameter 23, so the
        // key of the row does not change.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        // Same 1/0 encoding of block as the insert adapters, so updated rows read back the same
        // way as inserted ones.
        final int _tmp = value.getBlock() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        stmt.bindLong(7, value.getAuth());
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        if (value.getF_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getF_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLast_name());
        }
        if (value.getUni_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUni_number());
        }
        if (value.getYear1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYear1());
        }
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCity());
        }
        if (value.getUser_type() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUser_type());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitle());
        }
        if (value.getUniversity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUniversity());
        }
        if (value.getContry() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContry());
        }
        if (value.getDate1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDate1());
        }
        if (value.getDevice_uuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDevice_uuid());
        }
        if (value.getGlobal_account() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getGlobal_account());
        }
        // Parameter 23 is the WHERE id; it comes from the same getId as parameter 1.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tuser";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_contry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause is fixed to id 1, so only that row changes; if no row has id 1 the
        // update affects nothing.
        final String _query = "UPDATE Tuser SET contry= ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_user_status = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Also fixed to id 1; status is parameter 1 and device_uuid parameter 2, matching the
        // binding order in update_user_status.
        final String _query = "UPDATE Tuser SET status= ?,device_uuid=? WHERE id = 1";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final Tuser user, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transaction on Room's transaction executor while the
    // caller suspends; the explicit begin and end below join that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so an existing row with the same id is overwritten rather
          // than causing a failure.
          __insertionAdapterOfTuser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUser_data(final Tuser user, final Continuation<? super Unit> $completion) {
    // Same REPLACE adapter and same transaction steps as insertUser, so the two calls have the
    // same effect on the table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTuser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Tuser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the ABORT adapter: inserting a Tuser whose id already exists throws, and the
          // transaction ends without setTransactionSuccessful, so nothing is written.
          __insertionAdapterOfTuser_1.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUser(final Tuser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is not passed on; the caller only
          // learns that the call finished.
          __deletionAdapterOfTuser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUser(final Tuser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the affected-row count from handle is discarded, so a missing row is
          // not reported to the caller.
          __updateAdapterOfTuser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    // Blocking counterpart of deleteAllUsers; it runs on the caller's thread, and the assertion
    // rejects a call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally so the shared statement is
    // returned even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object deleteAllUsers(final Continuation<? super Unit> $completion) {
    // Suspending form of deleteAll using the same shared statement; both acquire and release it,
    // so they can be called one after the other.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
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
  public void update_contry(final String co) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_contry.acquire();
    // A null country is stored as SQL NULL rather than rejected; the statement keeps this binding
    // until the next acquire re-binds it.
    int _argIndex = 1;
    if (co == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, co);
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
      __preparedStmtOfUpdate_contry.release(_stmt);
    }
  }

  @Override
  public void update_user_status(final String status1, final String device_uuid1) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_user_status.acquire();
    // status1 goes to the first placeholder and device_uuid1 to the second; swapping these would
    // write each value into the other column.
    int _argIndex = 1;
    if (status1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status1);
    }
    _argIndex = 2;
    if (device_uuid1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, device_uuid1);
    }
    // The update runs in its own transaction, so both columns change together or, if it throws,
    // neither does.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_user_status.release(_stmt);
    }
  }

  @Override
  public Object getUserId(final Continuation<? super Integer> $completion) {
    // MAX over an empty table still returns one row holding NULL, so an empty table yields null
    // through the isNull branch; a table with ids 1, 4 and 9 yields 9.
    final String _sql = "SELECT MAX(id) FROM Tuser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The else branch covers a cursor with no rows at all, which also produces null; the
          // result is boxed so null can be returned.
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
  public Object getUserById(final int userId, final Continuation<? super Tuser> $completion) {
    // The SQL names id 1 directly and binds no parameter, so this returns the row with id 1
    // whatever userId is passed.
    final String _sql = "SELECT * FROM Tuser WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tuser>() {
      @Override
      public Tuser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is looked up by name before reading; a missing column throws
          // IllegalArgumentException here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfUniNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uni_number");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUniversity = CursorUtil.getColumnIndexOrThrow(_cursor, "university");
          final int _cursorIndexOfContry = CursorUtil.getColumnIndexOrThrow(_cursor, "contry");
          final int _cursorIndexOfDate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date1");
          final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "device_uuid");
          final int _cursorIndexOfGlobalAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "global_account");
          final Tuser _result;
          // LIMIT 1 gives at most one row; when no row has id 1 the result is null rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final boolean _tmpBlock;
            final int _tmp;
            // block is read as an int and mapped to a boolean, e.g. stored 0 gives false and
            // stored 1 gives true; no null check is made for it.
            _tmp = _cursor.getInt(_cursorIndexOfBlock);
            _tmpBlock = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpAuth;
            // auth is read straight as a primitive int with no null check, mirroring how it is
            // written.
            _tmpAuth = _cursor.getInt(_cursorIndexOfAuth);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpF_name;
            if (_cursor.isNull(_cursorIndexOfFName)) {
              _tmpF_name = null;
            } else {
              _tmpF_name = _cursor.getString(_cursorIndexOfFName);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUni_number;
            if (_cursor.isNull(_cursorIndexOfUniNumber)) {
              _tmpUni_number = null;
            } else {
              _tmpUni_number = _cursor.getString(_cursorIndexOfUniNumber);
            }
            final String _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getString(_cursorIndexOfYear1);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpUser_type;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUser_type = null;
            } else {
              _tmpUser_type = _cursor.getString(_cursorIndexOfUserType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUniversity;
            if (_cursor.isNull(_cursorIndexOfUniversity)) {
              _tmpUniversity = null;
            } else {
              _tmpUniversity = _cursor.getString(_cursorIndexOfUniversity);
            }
            final String _tmpContry;
            if (_cursor.isNull(_cursorIndexOfContry)) {
              _tmpContry = null;
            } else {
              _tmpContry = _cursor.getString(_cursorIndexOfContry);
            }
            final String _tmpDate1;
            if (_cursor.isNull(_cursorIndexOfDate1)) {
              _tmpDate1 = null;
            } else {
              _tmpDate1 = _cursor.getString(_cursorIndexOfDate1);
            }
            final String _tmpDevice_uuid;
            if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
              _tmpDevice_uuid = null;
            } else {
              _tmpDevice_uuid = _cursor.getString(_cursorIndexOfDeviceUuid);
            }
            final Integer _tmpGlobal_account;
            if (_cursor.isNull(_cursorIndexOfGlobalAccount)) {
              _tmpGlobal_account = null;
            } else {
              // global_account keeps its null distinction here by reading into a boxed Integer
              // only when the column is not NULL.
              _tmpGlobal_account = _cursor.getInt(_cursorIndexOfGlobalAccount);
            }
            // Arguments are passed by position in the 22-column order used by the adapters; a
            // reordered constructor would silently mix fields.
            _result = new Tuser(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpBlock,_tmpStatus,_tmpAuth,_tmpNote,_tmpF_name,_tmpLast_name,_tmpUni_number,_tmpYear1,_tmpGender,_tmpAddress,_tmpCity,_tmpUser_type,_tmpTitle,_tmpUniversity,_tmpContry,_tmpDate1,_tmpDevice_uuid,_tmpGlobal_account);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if building the Tuser
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserById1(final int userId, final Continuation<? super Tuser> $completion) {
    // Unlike getUserById, userId is bound into the WHERE clause, e.g. userId 5 reads the row with
    // id 5, or null if there is none.
    final String _sql = "SELECT * FROM Tuser WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tuser>() {
      @Override
      public Tuser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfUniNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uni_number");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUniversity = CursorUtil.getColumnIndexOrThrow(_cursor, "university");
          final int _cursorIndexOfContry = CursorUtil.getColumnIndexOrThrow(_cursor, "contry");
          final int _cursorIndexOfDate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date1");
          final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "device_uuid");
          final int _cursorIndexOfGlobalAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "global_account");
          final Tuser _result;
          // moveToFirst returns false for an empty result, which leads to the null result below.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final boolean _tmpBlock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlock);
            _tmpBlock = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpAuth;
            _tmpAuth = _cursor.getInt(_cursorIndexOfAuth);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpF_name;
            if (_cursor.isNull(_cursorIndexOfFName)) {
              _tmpF_name = null;
            } else {
              _tmpF_name = _cursor.getString(_cursorIndexOfFName);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUni_number;
            if (_cursor.isNull(_cursorIndexOfUniNumber)) {
              _tmpUni_number = null;
            } else {
              _tmpUni_number = _cursor.getString(_cursorIndexOfUniNumber);
            }
            final String _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getString(_cursorIndexOfYear1);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpUser_type;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUser_type = null;
            } else {
              _tmpUser_type = _cursor.getString(_cursorIndexOfUserType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUniversity;
            if (_cursor.isNull(_cursorIndexOfUniversity)) {
              _tmpUniversity = null;
            } else {
              _tmpUniversity = _cursor.getString(_cursorIndexOfUniversity);
            }
            final String _tmpContry;
            if (_cursor.isNull(_cursorIndexOfContry)) {
              _tmpContry = null;
            } else {
              _tmpContry = _cursor.getString(_cursorIndexOfContry);
            }
            final String _tmpDate1;
            if (_cursor.isNull(_cursorIndexOfDate1)) {
              _tmpDate1 = null;
            } else {
              _tmpDate1 = _cursor.getString(_cursorIndexOfDate1);
            }
            final String _tmpDevice_uuid;
            if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
              _tmpDevice_uuid = null;
            } else {
              _tmpDevice_uuid = _cursor.getString(_cursorIndexOfDeviceUuid);
            }
            final Integer _tmpGlobal_account;
            if (_cursor.isNull(_cursorIndexOfGlobalAccount)) {
              _tmpGlobal_account = null;
            } else {
              _tmpGlobal_account = _cursor.getInt(_cursorIndexOfGlobalAccount);
            }
            _result = new Tuser(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpBlock,_tmpStatus,_tmpAuth,_tmpNote,_tmpF_name,_tmpLast_name,_tmpUni_number,_tmpYear1,_tmpGender,_tmpAddress,_tmpCity,_tmpUser_type,_tmpTitle,_tmpUniversity,_tmpContry,_tmpDate1,_tmpDevice_uuid,_tmpGlobal_account);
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
  public Object getAllUsers(final Continuation<? super List<Tuser>> $completion) {
    // No ORDER BY is given, so row order is whatever SQLite returns; an empty table yields an
    // empty list, not null.
    final String _sql = "SELECT * FROM Tuser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tuser>>() {
      @Override
      public List<Tuser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfUniNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uni_number");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUniversity = CursorUtil.getColumnIndexOrThrow(_cursor, "university");
          final int _cursorIndexOfContry = CursorUtil.getColumnIndexOrThrow(_cursor, "contry");
          final int _cursorIndexOfDate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date1");
          final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "device_uuid");
          final int _cursorIndexOfGlobalAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "global_account");
          // The list is sized from getCount so it never regrows while the rows are added.
          final List<Tuser> _result = new ArrayList<Tuser>(_cursor.getCount());
          // Each pass reads one row into a new Tuser with the same per-column null handling as the
          // single-row readers.
          while (_cursor.moveToNext()) {
            final Tuser _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final boolean _tmpBlock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlock);
            _tmpBlock = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpAuth;
            _tmpAuth = _cursor.getInt(_cursorIndexOfAuth);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpF_name;
            if (_cursor.isNull(_cursorIndexOfFName)) {
              _tmpF_name = null;
            } else {
              _tmpF_name = _cursor.getString(_cursorIndexOfFName);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUni_number;
            if (_cursor.isNull(_cursorIndexOfUniNumber)) {
              _tmpUni_number = null;
            } else {
              _tmpUni_number = _cursor.getString(_cursorIndexOfUniNumber);
            }
            final String _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getString(_cursorIndexOfYear1);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpUser_type;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUser_type = null;
            } else {
              _tmpUser_type = _cursor.getString(_cursorIndexOfUserType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUniversity;
            if (_cursor.isNull(_cursorIndexOfUniversity)) {
              _tmpUniversity = null;
            } else {
              _tmpUniversity = _cursor.getString(_cursorIndexOfUniversity);
            }
            final String _tmpContry;
            if (_cursor.isNull(_cursorIndexOfContry)) {
              _tmpContry = null;
            } else {
              _tmpContry = _cursor.getString(_cursorIndexOfContry);
            }
            final String _tmpDate1;
            if (_cursor.isNull(_cursorIndexOfDate1)) {
              _tmpDate1 = null;
            } else {
              _tmpDate1 = _cursor.getString(_cursorIndexOfDate1);
            }
            final String _tmpDevice_uuid;
            if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
              _tmpDevice_uuid = null;
            } else {
              _tmpDevice_uuid = _cursor.getString(_cursorIndexOfDeviceUuid);
            }
            final Integer _tmpGlobal_account;
            if (_cursor.isNull(_cursorIndexOfGlobalAccount)) {
              _tmpGlobal_account = null;
            } else {
              _tmpGlobal_account = _cursor.getInt(_cursorIndexOfGlobalAccount);
            }
            _item = new Tuser(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpBlock,_tmpStatus,_tmpAuth,_tmpNote,_tmpF_name,_tmpLast_name,_tmpUni_number,_tmpYear1,_tmpGender,_tmpAddress,_tmpCity,_tmpUser_type,_tmpTitle,_tmpUniversity,_tmpContry,_tmpDate1,_tmpDevice_uuid,_tmpGlobal_account);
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
  public Object getUser_type_ById1(final int userId,
      final Continuation<? super String> $completion) {
    // Only the user_type column is selected, so it is read at cursor index 0 instead of by name.
    final String _sql = "SELECT user_type FROM Tuser WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // null comes back both when the row exists with a NULL user_type and when no row has
            // that id; callers cannot tell these apart from the result.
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
  public int get_global_user() {
    // Blocking read of global_account for the row with id 1; it returns a primitive int, so a
    // missing row is reported as 0.
    final String _sql = "SELECT global_account FROM Tuser WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The assertion runs before the query so a call from inside a suspending transaction fails
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The value is read with getInt into a primitive, so unlike the entity readers there is no
        // null branch here.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps directly to a string, integer or 1/0 flag
  // without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
