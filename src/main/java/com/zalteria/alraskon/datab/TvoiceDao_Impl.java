/*
 * Stores and reads rows of the `Tvoice` table through a Room database. Writes are suspend calls
 * that `CoroutinesRoom.execute` runs inside a transaction begun and ended on `__db`: insert one,
 * insert a list, delete all, and delete by material. Reads come in two forms: `LiveData` queries
 * that re-run when the `Tvoice` table is invalidated, and blocking queries that return a list
 * directly, ordered by `page_num` then `order_show`. All four reads turn each cursor row into a
 * `Tvoice` with the same column-by-column null check. The constructor builds the insertion adapter
 * and two shared delete statements, which the write methods reuse.
 */
package com.zalteria.alraskon.datab;

import android.database.Cursor;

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
public final class TvoiceDao_Impl implements TvoiceDao {
  // The database behind every statement, transaction and invalidation tracker in this class; all
  // methods share it.
  private final RoomDatabase __db;

  // Holds the `INSERT OR REPLACE` statement and binds each `Tvoice` into it; both insert methods
  // go through this one adapter.
  private final EntityInsertionAdapter<Tvoice> __insertionAdapterOfTvoice;

  // Reusable statement with no parameters; `deleteAllvoice` acquires it for one run and releases
  // it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllvoice;

  // Reusable statement with a single placeholder for `material_id`; `delete_voice_by_material`
  // binds it on each run.
  private final SharedSQLiteStatement __preparedStmtOfDelete_voice_by_material;

  // Only the three statement holders are created here; rows are read or written only when the DAO
  // methods run.
  public TvoiceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTvoice = new EntityInsertionAdapter<Tvoice>(__db) {
      @Override
      protected String createQuery() {
        // With `OR REPLACE`, a row that breaks a uniqueness constraint replaces the existing
        // conflicting row instead of failing the insert. The eight placeholders follow this column
        // order, and `bind` fills them as indexes 1 to 8.
        return "INSERT OR REPLACE INTO `Tvoice` (`id`,`material_id`,`unit_num`,`page_num`,`voice_name`,`voice_path`,`note`,`order_show`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tvoice value) {
        // `id` is bound without a null check; each of the other seven columns gets SQL `NULL` when
        // its getter returns null.
        stmt.bindLong(1, value.getId());
        // For example, a `Tvoice` with a null material id stores `NULL` in column 2 rather than 0,
        // so a later `material_id = ?` filter never matches it.
        if (value.getMaterial_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMaterial_id());
        }
        if (value.getUnit_num() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUnit_num());
        }
        if (value.getPage_num() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPage_num());
        }
        if (value.getVoice_name() == null) {
          stmt.bindNull(5);
        } else {
          // Text columns use `bindString` and number columns use `bindLong`, so the stored types
          // match what the read paths fetch with `getString` and `getInt`.
          stmt.bindString(5, value.getVoice_name());
        }
        if (value.getVoice_path() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVoice_path());
        }
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        if (value.getOrder_show() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOrder_show());
        }
      }
    };
    this.__preparedStmtOfDeleteAllvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no `WHERE` clause, so it empties the whole table.
        final String _query = "DELETE FROM Tvoice";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_voice_by_material = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL `NULL = ?` is never true, so rows whose `material_id` is `NULL` survive this delete
        // whatever id is passed.
        final String _query = "DELETE FROM Tvoice WHERE material_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertvoice(final Tvoice voice, final Continuation<? super Unit> continuation) {
    // The second argument, `true`, makes Room run the callable on its transaction executor. The
    // returned `Object` is the coroutine result `CoroutinesRoom.execute` hands back, so Kotlin
    // callers see a suspend call that completes with `Unit`.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If `insert` throws, `setTransactionSuccessful` is skipped and `endTransaction` in the
        // `finally` rolls the write back.
        __db.beginTransaction();
        try {
          // Inserts the single row; with `OR REPLACE`, a conflicting row already in the table is
          // replaced rather than left in place.
          __insertionAdapterOfTvoice.insert(voice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllvoice(final List<Tvoice> categories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list shares one transaction, so a failure on any element rolls back every row
        // inserted before it. An empty list just commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTvoice.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllvoice(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer `finally`, so
        // it goes back to its holder even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllvoice.acquire();
        try {
          __db.beginTransaction();
          try {
            // `executeUpdateDelete` returns the number of rows removed; the count is not used, and
            // the method still completes with `Unit`.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllvoice.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object delete_voice_by_material(final int materialId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Unlike the insert paths, the transaction is opened inside the statement's
        // acquire/release pair, so the order of cleanup is: end the transaction first, then
        // release the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_voice_by_material.acquire();
        int _argIndex = 1;
        // For example, `materialId` 3 removes every row whose `material_id` is 3 and leaves all
        // other materials untouched.
        _stmt.bindLong(_argIndex, materialId);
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
          __preparedStmtOfDelete_voice_by_material.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Tvoice>> getAllvoice_unit(final int material_id, final int unit_num) {
    // There is no `ORDER BY`, so SQL does not fix the order of the returned rows.
    final String _sql = "SELECT * FROM Tvoice WHERE material_id=? AND unit_num =?";
    // Takes a query object with room for 2 bound arguments; the arguments stay bound for as long
    // as the `LiveData` can re-run the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, material_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unit_num);
    // The `LiveData` watches only the `Tvoice` table. Each change to that table re-runs `call()`
    // while the `LiveData` has active observers. Passing `false` means the query does not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tvoice"}, false, new Callable<List<Tvoice>>() {
      @Override
      public List<Tvoice> call() throws Exception {
        // Each run opens a fresh cursor over the same bound statement; `false` asks Room not to
        // copy the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run; a missing column throws instead
          // of silently reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfVoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_name");
          final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfOrderShow = CursorUtil.getColumnIndexOrThrow(_cursor, "order_show");
          // Sized from `getCount()` so the list does not grow during the loop; if no rows match,
          // the list is empty rather than null.
          final List<Tvoice> _result = new ArrayList<Tvoice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tvoice _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpMaterial_id;
            // Each nullable column is checked with `isNull` first, so a stored `NULL` comes back
            // as a Java `null` instead of 0.
            if (_cursor.isNull(_cursorIndexOfMaterialId)) {
              _tmpMaterial_id = null;
            } else {
              _tmpMaterial_id = _cursor.getInt(_cursorIndexOfMaterialId);
            }
            final Integer _tmpUnit_num;
            if (_cursor.isNull(_cursorIndexOfUnitNum)) {
              _tmpUnit_num = null;
            } else {
              _tmpUnit_num = _cursor.getInt(_cursorIndexOfUnitNum);
            }
            final Integer _tmpPage_num;
            if (_cursor.isNull(_cursorIndexOfPageNum)) {
              _tmpPage_num = null;
            } else {
              _tmpPage_num = _cursor.getInt(_cursorIndexOfPageNum);
            }
            final String _tmpVoice_name;
            if (_cursor.isNull(_cursorIndexOfVoiceName)) {
              _tmpVoice_name = null;
            } else {
              _tmpVoice_name = _cursor.getString(_cursorIndexOfVoiceName);
            }
            final String _tmpVoice_path;
            if (_cursor.isNull(_cursorIndexOfVoicePath)) {
              _tmpVoice_path = null;
            } else {
              _tmpVoice_path = _cursor.getString(_cursorIndexOfVoicePath);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpOrder_show;
            if (_cursor.isNull(_cursorIndexOfOrderShow)) {
              _tmpOrder_show = null;
            } else {
              _tmpOrder_show = _cursor.getInt(_cursorIndexOfOrderShow);
            }
            // Arguments must follow the `Tvoice` constructor order: id, material, unit, page,
            // name, path, note, display order. Swapping two `Integer` or two `String` arguments
            // would still compile but fill the wrong fields.
            _item = new Tvoice(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpVoice_name,_tmpVoice_path,_tmpNote,_tmpOrder_show);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays open because later
          // invalidations reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query object goes back to Room's pool only when this callable is
        // garbage-collected, since the `LiveData` may need it again at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Tvoice>> getAllvoice_page(final int material_id, final int unit_num,
      final int page) {
    // Narrows the unit query to a single page; three placeholders are bound in the order material,
    // unit, page.
    final String _sql = "SELECT * FROM Tvoice WHERE material_id=? AND unit_num =? AND page_num=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, material_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unit_num);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    // Refreshes just like `getAllvoice_unit`: any change to `Tvoice` re-runs the query, even
    // changes to other materials or pages.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tvoice"}, false, new Callable<List<Tvoice>>() {
      @Override
      public List<Tvoice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfVoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_name");
          final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfOrderShow = CursorUtil.getColumnIndexOrThrow(_cursor, "order_show");
          final List<Tvoice> _result = new ArrayList<Tvoice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tvoice _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpMaterial_id;
            if (_cursor.isNull(_cursorIndexOfMaterialId)) {
              _tmpMaterial_id = null;
            } else {
              _tmpMaterial_id = _cursor.getInt(_cursorIndexOfMaterialId);
            }
            final Integer _tmpUnit_num;
            if (_cursor.isNull(_cursorIndexOfUnitNum)) {
              _tmpUnit_num = null;
            } else {
              _tmpUnit_num = _cursor.getInt(_cursorIndexOfUnitNum);
            }
            final Integer _tmpPage_num;
            if (_cursor.isNull(_cursorIndexOfPageNum)) {
              _tmpPage_num = null;
            } else {
              _tmpPage_num = _cursor.getInt(_cursorIndexOfPageNum);
            }
            final String _tmpVoice_name;
            if (_cursor.isNull(_cursorIndexOfVoiceName)) {
              _tmpVoice_name = null;
            } else {
              _tmpVoice_name = _cursor.getString(_cursorIndexOfVoiceName);
            }
            final String _tmpVoice_path;
            if (_cursor.isNull(_cursorIndexOfVoicePath)) {
              _tmpVoice_path = null;
            } else {
              _tmpVoice_path = _cursor.getString(_cursorIndexOfVoicePath);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpOrder_show;
            if (_cursor.isNull(_cursorIndexOfOrderShow)) {
              _tmpOrder_show = null;
            } else {
              _tmpOrder_show = _cursor.getInt(_cursorIndexOfOrderShow);
            }
            _item = new Tvoice(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpVoice_name,_tmpVoice_path,_tmpNote,_tmpOrder_show);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor on each refresh; a cursor left open would leak once per
          // table change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Tvoice> getVoicesByMaterialAndUnit(final int materialId, final int unitNum) {
    // Rows come back sorted by `page_num` first, then by `order_show`; SQLite puts `NULL` values
    // first in ascending order. For example, (page 2, order 1), (page 1, order 5) and (page 1,
    // order 2) are returned as (1,2), (1,5), (2,1).
    final String _sql = "SELECT * FROM Tvoice WHERE material_id = ? AND unit_num = ? ORDER BY page_num, order_show ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNum);
    // Runs synchronously on the caller's thread. This check throws if the call comes from a
    // coroutine context that inherits a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
      final int _cursorIndexOfVoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_name");
      final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfOrderShow = CursorUtil.getColumnIndexOrThrow(_cursor, "order_show");
      // The result is a plain snapshot; later table changes do not update it, unlike the
      // `LiveData` variants above.
      final List<Tvoice> _result = new ArrayList<Tvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tvoice _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpMaterial_id;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterial_id = null;
        } else {
          _tmpMaterial_id = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final Integer _tmpUnit_num;
        if (_cursor.isNull(_cursorIndexOfUnitNum)) {
          _tmpUnit_num = null;
        } else {
          // `unit_num` always equals the bound `unitNum` for returned rows, yet it is still read
          // from the cursor so the `Tvoice` mirrors the stored row exactly.
          _tmpUnit_num = _cursor.getInt(_cursorIndexOfUnitNum);
        }
        final Integer _tmpPage_num;
        if (_cursor.isNull(_cursorIndexOfPageNum)) {
          _tmpPage_num = null;
        } else {
          _tmpPage_num = _cursor.getInt(_cursorIndexOfPageNum);
        }
        final String _tmpVoice_name;
        if (_cursor.isNull(_cursorIndexOfVoiceName)) {
          _tmpVoice_name = null;
        } else {
          _tmpVoice_name = _cursor.getString(_cursorIndexOfVoiceName);
        }
        final String _tmpVoice_path;
        if (_cursor.isNull(_cursorIndexOfVoicePath)) {
          _tmpVoice_path = null;
        } else {
          _tmpVoice_path = _cursor.getString(_cursorIndexOfVoicePath);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final Integer _tmpOrder_show;
        if (_cursor.isNull(_cursorIndexOfOrderShow)) {
          _tmpOrder_show = null;
        } else {
          _tmpOrder_show = _cursor.getInt(_cursorIndexOfOrderShow);
        }
        // The fields are filled in the same order as in the `LiveData` readers, so all four
        // queries build identical objects for the same row.
        _item = new Tvoice(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpVoice_name,_tmpVoice_path,_tmpNote,_tmpOrder_show);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is used once, so it goes back to the pool right after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public List<Tvoice> getVoicesByMaterialPage(final int materialId, final int unitNum,
      final int page) {
    // Every returned row shares one `page_num`, so in practice the rows are ordered only by
    // `order_show`. For example, orders 3, 1, 2 on page 4 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM Tvoice WHERE material_id = ? AND unit_num = ? AND page_num=? ORDER BY page_num, order_show ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNum);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    // Like `getVoicesByMaterialAndUnit`, this reads synchronously on the caller's thread and
    // rejects calls made from inside a suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
      final int _cursorIndexOfVoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_name");
      final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfOrderShow = CursorUtil.getColumnIndexOrThrow(_cursor, "order_show");
      // An unknown material, unit or page just yields an empty list.
      final List<Tvoice> _result = new ArrayList<Tvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tvoice _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpMaterial_id;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterial_id = null;
        } else {
          _tmpMaterial_id = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final Integer _tmpUnit_num;
        if (_cursor.isNull(_cursorIndexOfUnitNum)) {
          _tmpUnit_num = null;
        } else {
          _tmpUnit_num = _cursor.getInt(_cursorIndexOfUnitNum);
        }
        final Integer _tmpPage_num;
        if (_cursor.isNull(_cursorIndexOfPageNum)) {
          _tmpPage_num = null;
        } else {
          _tmpPage_num = _cursor.getInt(_cursorIndexOfPageNum);
        }
        final String _tmpVoice_name;
        if (_cursor.isNull(_cursorIndexOfVoiceName)) {
          _tmpVoice_name = null;
        } else {
          _tmpVoice_name = _cursor.getString(_cursorIndexOfVoiceName);
        }
        final String _tmpVoice_path;
        if (_cursor.isNull(_cursorIndexOfVoicePath)) {
          _tmpVoice_path = null;
        } else {
          _tmpVoice_path = _cursor.getString(_cursorIndexOfVoicePath);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final Integer _tmpOrder_show;
        if (_cursor.isNull(_cursorIndexOfOrderShow)) {
          _tmpOrder_show = null;
        } else {
          _tmpOrder_show = _cursor.getInt(_cursorIndexOfOrderShow);
        }
        // The read and mapping logic is copied in each of the four queries, so a column added to
        // `Tvoice` must be handled in all of them and in `bind`.
        _item = new Tvoice(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpVoice_name,_tmpVoice_path,_tmpNote,_tmpOrder_show);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in `finally` returns the query object even when a column lookup throws partway
      // through.
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are involved: every column is read and
  // written directly as an integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
