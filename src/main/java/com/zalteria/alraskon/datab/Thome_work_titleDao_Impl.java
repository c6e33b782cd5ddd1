/*
 * Stores and reads Thome_work_title rows, each an int id and a nullable name1, through Room on the
 * RoomDatabase passed to the constructor. Writes go through two objects built once in the
 * constructor and reused: an insert adapter that replaces on conflict, and a shared delete
 * statement. Reads acquire a pooled query object on each call and release it after the cursor is
 * read. Every public operation is a Kotlin suspend function, so it returns Object and delivers its
 * value through the Continuation. CoroutinesRoom.execute picks where it runs: writes pass true to
 * run inside a transaction, and reads pass false.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Thome_work_titleDao_Impl implements Thome_work_titleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Thome_work_title> __insertionAdapterOfThome_work_title;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Thome_work_titleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row that conflicts on a unique or primary key and then writes
    // the new one, so inserting an id that already exists overwrites its name1 instead of failing.
    this.__insertionAdapterOfThome_work_title = new EntityInsertionAdapter<Thome_work_title>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Thome_work_title` (`id`,`name1`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Thome_work_title value) {
        // Bind indices are 1-based and follow the INSERT column order, id at 1 and name1 at 2; a
        // null name1 goes through bindNull because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getName1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName1());
        }
      }
    };
    // A single compiled DELETE with no WHERE clause, which empties the table; acquire and release
    // around each use let it be reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Thome_work_title";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Thome_work_title> titles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call; an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfThome_work_title.insert(titles);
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
        // it goes back to its shared slot even when beginTransaction or the delete throws.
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
  public Object getAll(final Continuation<? super List<Thome_work_title>> $completion) {
    // Sorts ascending by name1; SQLite treats NULL as smaller than any text, so rows with a null
    // name1 come first. Example: rows (1,"b"), (2,null), (3,"a") come back as ids 2, 3, 1.
    final String _sql = "SELECT * FROM Thome_work_title ORDER BY name1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query object is acquired outside the callable and released in its finally, so it returns
    // to the pool only after the cursor is read; the cancellation signal is handed to
    // CoroutinesRoom so it can be cancelled along with the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Thome_work_title>>() {
      @Override
      public List<Thome_work_title> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name1");
          // Capacity is the cursor's row count, so an empty table gives an empty list, never null.
          final List<Thome_work_title> _result = new ArrayList<Thome_work_title>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Thome_work_title _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            _item = new Thome_work_title(_tmpId,_tmpName1);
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
  public Object getByIds(final List<Integer> ids,
      final Continuation<? super List<Thome_work_title>> $completion) {
    // The IN list gets one ? per id, so the SQL text depends on the list size. Example: ids [3,7]
    // give "select * from Thome_work_title where id in (?,?)" with 3 bound at index 1 and 7 at
    // index 2; an id listed twice still matches its row once, and the rows come back in no set
    // order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Thome_work_title where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding runs on the caller's thread before the query executes; a null id is bound as NULL,
    // which matches no row because id = NULL is never true in SQL.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Thome_work_title>>() {
      @Override
      public List<Thome_work_title> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name1");
          final List<Thome_work_title> _result = new ArrayList<Thome_work_title>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Thome_work_title _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            _item_1 = new Thome_work_title(_tmpId,_tmpName1);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, since every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
