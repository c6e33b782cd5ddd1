/*
 * Saves and reads Thome_work rows through Room for the Thome_workDao interface: a bulk
 * insert-or-replace, a delete of every row, and list queries that return all rows, rows matching a
 * year1, or rows matching both title_id and year1. Every method runs through
 * CoroutinesRoom.execute as a suspend call, with writes inside a transaction and reads given a
 * cancellation signal. The read methods share one mapping from named cursor columns to the
 * Thome_work constructor. The constructor prepares the insert adapter and a shared delete
 * statement once against the RoomDatabase it is given.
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
public final class Thome_workDao_Impl implements Thome_workDao {
  // Database handle used by every method; set once in the constructor.
  private final RoomDatabase __db;

  // The only insert adapter; its OR REPLACE statement makes insertAll overwrite rows whose id
  // already exists rather than fail.
  private final EntityInsertionAdapter<Thome_work> __insertionAdapterOfThome_work;

  // Shared DELETE statement; each use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Thome_workDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThome_work = new EntityInsertionAdapter<Thome_work>(__db) {
      @Override
      protected String createQuery() {
        // Six placeholders in this column order; bind fills 1 to 6 in the same order.
        return "INSERT OR REPLACE INTO `Thome_work` (`id`,`title_id`,`name1`,`url1`,`note`,`year1`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Thome_work value) {
        // id and title_id are primitive ints, so they are bound without null checks.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTitle_id());
        if (value.getName1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName1());
        }
        if (value.getUrl1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl1());
        }
        if (value.getNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote());
        }
        // year1 is nullable: a null getter result stores SQL NULL, and any other value is bound as
        // a long.
        if (value.getYear1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getYear1());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Thome_work";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Thome_work> works,
      final Continuation<? super Unit> $completion) {
    // true runs the callable as a transaction on Room's transaction dispatcher, and completion is
    // reported through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction, so if any insert throws, setTransactionSuccessful is
          // skipped and endTransaction rolls back the whole batch; with OR REPLACE, two list
          // elements with the same id leave only the later one.
          __insertionAdapterOfThome_work.insert(works);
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
        // Acquired outside the transaction and released in the outer finally, so the statement
        // goes back to the shared holder even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every row of Thome_work; the count of removed rows is not returned.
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
  public Object getAll(final Continuation<? super List<Thome_work>> $completion) {
    final String _sql = "SELECT * FROM Thome_work";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Thome_work>>() {
      @Override
      public List<Thome_work> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per query, so the loop reads each row without
          // further lookups; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name1");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          // Presized with the row count; a query with no rows yields an empty list, never null.
          final List<Thome_work> _result = new ArrayList<Thome_work>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Thome_work _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTitle_id;
            _tmpTitle_id = _cursor.getInt(_cursorIndexOfTitleId);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // year1 is read into an Integer so a NULL column stays null rather than becoming a
            // number.
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            // Argument order must match Thome_work's constructor: id, title_id, name1, url1, note,
            // year1.
            _item = new Thome_work(_tmpId,_tmpTitle_id,_tmpName1,_tmpUrl1,_tmpNote,_tmpYear1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves one query, so it is released in finally together with the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByYear(final int year,
      final Continuation<? super List<Thome_work>> $completion) {
    // Rows whose year1 is NULL never match, because comparing NULL with = is never true; year 7
    // returns only rows stored with year1 equal to 7.
    final String _sql = "select * from Thome_work where year1 =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int year is widened to a long for binding; there is no null case because the parameter
    // is primitive.
    _statement.bindLong(_argIndex, year);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Thome_work>>() {
      @Override
      public List<Thome_work> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same name-based mapping as getAll, so a change to the Thome_work columns has
          // to be made in every query method here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name1");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final List<Thome_work> _result = new ArrayList<Thome_work>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Thome_work _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTitle_id;
            _tmpTitle_id = _cursor.getInt(_cursorIndexOfTitleId);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            _item = new Thome_work(_tmpId,_tmpTitle_id,_tmpName1,_tmpUrl1,_tmpNote,_tmpYear1);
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
  public Object getByTitleIdAndYear(final int titleId, final int year,
      final Continuation<? super List<Thome_work>> $completion) {
    // Both conditions must hold: titleId 3 with year 7 returns only rows whose title_id is 3 and
    // whose year1 is 7.
    final String _sql = "SELECT * FROM Thome_work WHERE title_id = ? and year1=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 gets titleId and placeholder 2 gets year, in the order of the ? marks.
    _statement.bindLong(_argIndex, titleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Thome_work>>() {
      @Override
      public List<Thome_work> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name1");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          // Rows are added in the order SQLite returns them, since the query has no ORDER BY.
          final List<Thome_work> _result = new ArrayList<Thome_work>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Thome_work _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTitle_id;
            _tmpTitle_id = _cursor.getInt(_cursorIndexOfTitleId);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            _item = new Thome_work(_tmpId,_tmpTitle_id,_tmpName1,_tmpUrl1,_tmpNote,_tmpYear1);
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
  public Object getByTitleId(final int titleId, final int year,
      final Continuation<? super List<Thome_work>> $completion) {
    // Runs the same SQL with the same bindings as getByTitleIdAndYear, so a row is returned only
    // when both title_id and year1 match; titleId alone does not select rows.
    final String _sql = "SELECT * FROM Thome_work WHERE title_id = ? and year1=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // titleId fills placeholder 1 and year fills placeholder 2, as in getByTitleIdAndYear.
    _statement.bindLong(_argIndex, titleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Thome_work>>() {
      @Override
      public List<Thome_work> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name1");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          // Presized with the row count; no match yields an empty list.
          final List<Thome_work> _result = new ArrayList<Thome_work>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Thome_work _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTitle_id;
            _tmpTitle_id = _cursor.getInt(_cursorIndexOfTitleId);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            _item = new Thome_work(_tmpId,_tmpTitle_id,_tmpName1,_tmpUrl1,_tmpNote,_tmpYear1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Runs on both success and failure, so a query that throws still returns its statement
          // to Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed because every column maps to int, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
