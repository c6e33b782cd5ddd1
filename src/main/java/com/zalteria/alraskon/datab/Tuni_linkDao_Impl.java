/*
 * Maps Tuni_link objects to and from the Tuni_link table through one RoomDatabase. Writes go
 * through a single INSERT OR REPLACE adapter, the table is emptied by one reusable DELETE
 * statement, and reads rebuild Tuni_link objects column by column from a cursor. insertAll,
 * deleteAllLink, getByYear and getAll are suspending: each hands a Callable to
 * CoroutinesRoom.execute and completes through the Continuation. insertLink runs on the calling
 * thread. Each write sits between beginTransaction and endTransaction, so an exception before
 * setTransactionSuccessful rolls the whole batch back, and every acquired statement or cursor is
 * released or closed in a finally block.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Tuni_linkDao_Impl implements Tuni_linkDao {
  // The database behind every query and transaction here; the adapter and shared statement built
  // in the constructor are bound to this same instance.
  private final RoomDatabase __db;

  // Writes whole Tuni_link rows; because the SQL uses OR REPLACE, inserting an object whose id
  // already exists removes the old row and stores the new one instead of failing.
  private final EntityInsertionAdapter<Tuni_link> __insertionAdapterOfTuni_link;

  // A single compiled DELETE reused across calls: acquire hands it out and release must be called
  // afterwards so the next caller can reuse it rather than compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLink;

  public Tuni_linkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTuni_link = new EntityInsertionAdapter<Tuni_link>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes below: id is 1, url_name 2, url 3, show1 4,
        // year1 5; adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `Tuni_link` (`id`,`url_name`,`url`,`show1`,`year1`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tuni_link value) {
        // getId is bound without a null check because the entity exposes it as a primitive, while
        // the other four columns may be null.
        stmt.bindLong(1, value.getId());
        if (value.getUrl_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl_name());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        // show1 and year1 are boxed Integers, so a null value becomes SQL NULL and any other value
        // is widened to a long, e.g. 3 is bound as 3L.
        if (value.getShow1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getShow1());
        }
        if (value.getYear1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getYear1());
        }
      }
    };
    this.__preparedStmtOfDeleteAllLink = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tuni_link";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Tuni_link> works,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction on its transaction executor
    // while the caller suspends; an empty list commits a transaction that writes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the batch in one transaction makes it all-or-nothing: if the third of five rows
        // throws, endTransaction runs without the success mark and the first two are rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTuni_link.insert(works);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertLink(final List<Tuni_link> materials) {
    // This blocking variant runs on the caller's thread; the assertion rejects a call made from
    // inside a suspending transaction, where a blocking transaction would not be joined correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTuni_link.insert(materials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllLink(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it returns to the pool even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLink.acquire();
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
          __preparedStmtOfDeleteAllLink.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getByYear(final int year, final Continuation<? super List<Tuni_link>> $completion) {
    // Rows whose year1 is NULL never match, since NULL = ? is not true in SQL; a year with no rows
    // yields an empty list, not null.
    final String _sql = "SELECT * FROM Tuni_link WHERE year1 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    // The signal ties the query to the coroutine, so cancelling the caller can stop a running
    // query instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tuni_link>>() {
      @Override
      public List<Tuni_link> call() throws Exception {
        // The false flag skips the synced-cursor path; the whole result is walked below before the
        // cursor is closed, so nothing outlives this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, before the loop; a missing column throws
          // here rather than returning half-filled objects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "url_name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfShow1 = CursorUtil.getColumnIndexOrThrow(_cursor, "show1");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          // getCount sizes the list exactly, so a 12-row result fills the ArrayList without it
          // growing.
          final List<Tuni_link> _result = new ArrayList<Tuni_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tuni_link _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl_name;
            if (_cursor.isNull(_cursorIndexOfUrlName)) {
              _tmpUrl_name = null;
            } else {
              _tmpUrl_name = _cursor.getString(_cursorIndexOfUrlName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Integer _tmpShow1;
            if (_cursor.isNull(_cursorIndexOfShow1)) {
              _tmpShow1 = null;
            } else {
              _tmpShow1 = _cursor.getInt(_cursorIndexOfShow1);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            // Values are passed positionally, so the constructor's parameter order must match id,
            // url_name, url, show1, year1.
            _item = new Tuni_link(_tmpId,_tmpUrl_name,_tmpUrl,_tmpShow1,_tmpYear1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if reading a row throws;
          // _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<Tuni_link>> $completion) {
    // No ORDER BY is given, so callers get rows in whatever order SQLite returns them and should
    // not rely on insertion order.
    final String _sql = "SELECT * FROM Tuni_link";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tuni_link>>() {
      @Override
      public List<Tuni_link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "url_name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfShow1 = CursorUtil.getColumnIndexOrThrow(_cursor, "show1");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          // An empty table gives a zero-capacity list and the loop never runs, so the result is an
          // empty list.
          final List<Tuni_link> _result = new ArrayList<Tuni_link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tuni_link _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl_name;
            if (_cursor.isNull(_cursorIndexOfUrlName)) {
              _tmpUrl_name = null;
            } else {
              _tmpUrl_name = _cursor.getString(_cursorIndexOfUrlName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Integer _tmpShow1;
            if (_cursor.isNull(_cursorIndexOfShow1)) {
              _tmpShow1 = null;
            } else {
              _tmpShow1 = _cursor.getInt(_cursorIndexOfShow1);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            _item = new Tuni_link(_tmpId,_tmpUrl_name,_tmpUrl,_tmpShow1,_tmpYear1);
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

  // Returns an empty list because no column here needs a type converter; every field is read and
  // written as a plain string or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
