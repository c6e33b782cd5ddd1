/*
 * Stores and reads Tuni_material rows in a SQLite table through Room, using an INSERT OR REPLACE
 * adapter, one shared DELETE statement and three SELECT queries. The constructor builds the insert
 * adapter and delete statement once, and each call reuses them. Two insert methods and the delete
 * run their writes inside a transaction. The suspending methods hand their work to
 * CoroutinesRoom.execute with the caller's Continuation, while insertMaterials and
 * getMaterialsByYearAndSemester block on the calling thread. All three queries turn each cursor
 * row into a Tuni_material with the same column-by-column null checks.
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
public final class Tuni_materialDao_Impl implements Tuni_materialDao {
  // Database that every statement, query and transaction in this class runs against; the adapter
  // and the shared statement are built on it too.
  private final RoomDatabase db;

  // Reused by insertAll and insertMaterials; for each entity it binds the eight fields to the
  // placeholders of the INSERT statement.
  private final EntityInsertionAdapter<Tuni_material> __insertionAdapterOfTuni_material;

  // Compiled once and shared, so deleteAllMaterials must acquire it and release it on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMaterials;

  public Tuni_materialDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTuni_material = new EntityInsertionAdapter<Tuni_material>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a conflicting row, such as one with the same key, is overwritten
        // instead of failing; inserting two entities with equal keys leaves one row holding the
        // later values.
        return "INSERT OR REPLACE INTO `Tuni_material` (`id`,`material_name`,`c_code`,`sumary`,`pro`,`year1`,`url1`,`note`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tuni_material value) {
        // Placeholder indexes are 1-based and follow the column list above, so id goes to 1 and
        // note to 8. The id is a primitive and is always bound; each of the other seven is written
        // as SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getMaterial_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterial_name());
        }
        if (value.getC_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getC_code());
        }
        if (value.getSumary() == null) {
          stmt.bindNull(4);
        } else {
          // sumary, pro and year1 are unboxed only after the null check, which avoids a
          // NullPointerException, and are then widened to long for binding.
          stmt.bindLong(4, value.getSumary());
        }
        if (value.getPro() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPro());
        }
        if (value.getYear1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getYear1());
        }
        if (value.getUrl1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl1());
        }
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
      }
    };
    // Deletes every row with no WHERE clause and takes no arguments, so one compiled statement can
    // be shared safely across calls.
    this.__preparedStmtOfDeleteAllMaterials = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tuni_material";
        return _query;
      }
    };
  }

  // Suspending insert. With inTransaction set to true, CoroutinesRoom.execute runs the callable in
  // Room's transaction context and resumes the continuation with Unit. The Object return follows
  // the Kotlin convention for suspend functions called from Java.
  @Override
  public Object insertAll(final List<Tuni_material> works,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any row throws, endTransaction runs without
        // setTransactionSuccessful and every row from this call is rolled back. An empty list
        // commits nothing.
        db.beginTransaction();
        try {
          __insertionAdapterOfTuni_material.insert(works);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMaterials(final List<Tuni_material> materials) {
    // Blocking twin of insertAll that runs on the caller's thread. The assertion rejects a call
    // made while a coroutine-based transaction is open, because that blocking call could not join
    // the transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfTuni_material.insert(materials);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Suspending delete that runs in a transaction through CoroutinesRoom.execute, like insertAll.
  @Override
  public Object deleteAllMaterials(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The nested try blocks set the order: the transaction ends first, and the shared
        // statement is released last in the outer finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMaterials.acquire();
        try {
          db.beginTransaction();
          try {
            // The count of deleted rows is ignored, so the result is Unit whether or not the table
            // had rows.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllMaterials.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending read of the whole table. With inTransaction set to false the query runs without a
  // transaction, and the cancellation signal is tied to coroutine cancellation.
  @Override
  public Object getAll(final Continuation<? super List<Tuni_material>> continuation) {
    final String _sql = "SELECT * FROM Tuni_material";
    // Takes a query object from Room's pool with zero bind arguments; it goes back to the pool in
    // the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Tuni_material>>() {
      @Override
      public List<Tuni_material> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, so the column order from SELECT * does not
          // matter. A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
          final int _cursorIndexOfCCode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_code");
          final int _cursorIndexOfSumary = CursorUtil.getColumnIndexOrThrow(_cursor, "sumary");
          final int _cursorIndexOfPro = CursorUtil.getColumnIndexOrThrow(_cursor, "pro");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          // The list is sized to the row count. An empty table gives an empty list, never null.
          final List<Tuni_material> _result = new ArrayList<Tuni_material>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tuni_material _item;
            final int _tmpId;
            // id is read as a plain int. The nullable columns are checked with isNull first
            // because getInt on NULL gives 0: a row whose year1 is NULL yields null here, not 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMaterial_name;
            if (_cursor.isNull(_cursorIndexOfMaterialName)) {
              _tmpMaterial_name = null;
            } else {
              _tmpMaterial_name = _cursor.getString(_cursorIndexOfMaterialName);
            }
            final String _tmpC_code;
            if (_cursor.isNull(_cursorIndexOfCCode)) {
              _tmpC_code = null;
            } else {
              _tmpC_code = _cursor.getString(_cursorIndexOfCCode);
            }
            final Integer _tmpSumary;
            if (_cursor.isNull(_cursorIndexOfSumary)) {
              _tmpSumary = null;
            } else {
              _tmpSumary = _cursor.getInt(_cursorIndexOfSumary);
            }
            final Integer _tmpPro;
            if (_cursor.isNull(_cursorIndexOfPro)) {
              _tmpPro = null;
            } else {
              _tmpPro = _cursor.getInt(_cursorIndexOfPro);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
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
            // Arguments are passed in the constructor's parameter order, which matches the table's
            // column order.
            _item = new Tuni_material(_tmpId,_tmpMaterial_name,_tmpC_code,_tmpSumary,_tmpPro,_tmpYear1,_tmpUrl1,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on failure, so the cursor is always closed and the pooled query
          // always goes back.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByYear(final int year,
      Continuation<? super List<Tuni_material>> continuation) {
    // Same row mapping as getAll, with one bound argument. Rows whose year1 is NULL never match,
    // because NULL = ? is not true in SQL.
    final String _sql = "SELECT * FROM Tuni_material WHERE year1 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int year is widened to long and bound to the only placeholder, index 1.
    _statement.bindLong(_argIndex, year);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Tuni_material>>() {
      @Override
      public List<Tuni_material> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
          final int _cursorIndexOfCCode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_code");
          final int _cursorIndexOfSumary = CursorUtil.getColumnIndexOrThrow(_cursor, "sumary");
          final int _cursorIndexOfPro = CursorUtil.getColumnIndexOrThrow(_cursor, "pro");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          // Sized to the matching rows, so a year with no rows gives an empty list.
          final List<Tuni_material> _result = new ArrayList<Tuni_material>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tuni_material _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMaterial_name;
            if (_cursor.isNull(_cursorIndexOfMaterialName)) {
              _tmpMaterial_name = null;
            } else {
              _tmpMaterial_name = _cursor.getString(_cursorIndexOfMaterialName);
            }
            final String _tmpC_code;
            if (_cursor.isNull(_cursorIndexOfCCode)) {
              _tmpC_code = null;
            } else {
              _tmpC_code = _cursor.getString(_cursorIndexOfCCode);
            }
            final Integer _tmpSumary;
            if (_cursor.isNull(_cursorIndexOfSumary)) {
              _tmpSumary = null;
            } else {
              _tmpSumary = _cursor.getInt(_cursorIndexOfSumary);
            }
            final Integer _tmpPro;
            if (_cursor.isNull(_cursorIndexOfPro)) {
              _tmpPro = null;
            } else {
              _tmpPro = _cursor.getInt(_cursorIndexOfPro);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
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
            // Builds each entity in the same argument order as getAll.
            _item = new Tuni_material(_tmpId,_tmpMaterial_name,_tmpC_code,_tmpSumary,_tmpPro,_tmpYear1,_tmpUrl1,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs whether the mapping finishes or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking query on the caller's thread. The semester argument is compared with the sumary
  // column, and the results are sorted by pro ascending, where SQLite puts NULL values first.
  @Override
  public List<Tuni_material> getMaterialsByYearAndSemester(final int year, final int semester) {
    final String _sql = "SELECT * FROM Tuni_material WHERE year1 = ? AND sumary = ? ORDER BY pro ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind order must match the placeholders: index 1 is year1 and index 2 is sumary. Swapping
    // them filters each value against the wrong column, so year 2 with semester 1 would match
    // year1 = 1 and sumary = 2.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, semester);
    // Rejects a call made inside a coroutine-based transaction, as in insertMaterials, before the
    // cursor is opened.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfCCode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_code");
      final int _cursorIndexOfSumary = CursorUtil.getColumnIndexOrThrow(_cursor, "sumary");
      final int _cursorIndexOfPro = CursorUtil.getColumnIndexOrThrow(_cursor, "pro");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      // Sized to the matching rows and left empty when the filter matches nothing.
      final List<Tuni_material> _result = new ArrayList<Tuni_material>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tuni_material _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMaterial_name;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterial_name = null;
        } else {
          _tmpMaterial_name = _cursor.getString(_cursorIndexOfMaterialName);
        }
        final String _tmpC_code;
        if (_cursor.isNull(_cursorIndexOfCCode)) {
          _tmpC_code = null;
        } else {
          _tmpC_code = _cursor.getString(_cursorIndexOfCCode);
        }
        final Integer _tmpSumary;
        if (_cursor.isNull(_cursorIndexOfSumary)) {
          _tmpSumary = null;
        } else {
          _tmpSumary = _cursor.getInt(_cursorIndexOfSumary);
        }
        final Integer _tmpPro;
        if (_cursor.isNull(_cursorIndexOfPro)) {
          _tmpPro = null;
        } else {
          _tmpPro = _cursor.getInt(_cursorIndexOfPro);
        }
        final Integer _tmpYear1;
        if (_cursor.isNull(_cursorIndexOfYear1)) {
          _tmpYear1 = null;
        } else {
          _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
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
        _item = new Tuni_material(_tmpId,_tmpMaterial_name,_tmpC_code,_tmpSumary,_tmpPro,_tmpYear1,_tmpUrl1,_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column binds directly as a long or string, so Room needs no type
  // converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
