/*
 * Stores and reads rows of the Tunits table through Room: inserts with replace-on-conflict,
 * deletes of every row or of one material's rows, and two observable reads. Each write method
 * wraps its work in a Callable that CoroutinesRoom.execute runs for the caller's Continuation.
 * Inside, it opens a transaction and ends it in a finally block, so an exception leaves nothing
 * committed. Each read binds its arguments once into a RoomSQLiteQuery and gives the invalidation
 * tracker a Callable to re-run whenever Tunits changes, pushing each fresh result to LiveData
 * observers. The insertion adapter and both delete statements are built once in the constructor
 * and reused on every call.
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
public final class TunitsDao_Impl implements TunitsDao {
  // Database that supplies every statement, transaction and the invalidation tracker used below.
  private final RoomDatabase __db;

  // Binds one Tunits object into the INSERT OR REPLACE statement; it is reused for single and list
  // inserts.
  private final EntityInsertionAdapter<Tunits> __insertionAdapterOfTunits;

  // Shared statements are handed out with acquire and must be handed back with release after each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllunit;

  private final SharedSQLiteStatement __preparedStmtOfDelete_unit_by_material;

  // Only builds statement factories; no SQL runs until a DAO method is called.
  public TunitsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTunits = new EntityInsertionAdapter<Tunits>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, while a nonzero id is kept; OR REPLACE means a
        // row that clashes with an existing key, such as an existing id 5, replaces the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `Tunits` (`id`,`material_id`,`unit_name`,`unit_num`,`pages`,`free`,`url1`,`english`,`show1`,`view_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tunits value) {
        // Slots 1 to 10 must follow the column order in the INSERT text; id and show1 are
        // primitives bound directly, and each boxed field is bound as NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getMaterial_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMaterial_id());
        }
        if (value.getUnit_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnit_name());
        }
        if (value.getUnit_num() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUnit_num());
        }
        if (value.getPages() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPages());
        }
        if (value.getFree() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFree());
        }
        if (value.getUrl1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl1());
        }
        if (value.getEnglish() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEnglish());
        }
        // show1 is a primitive, so it has no null branch and is always written as a number.
        stmt.bindLong(9, value.getShow1());
        if (value.getView_count() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getView_count());
        }
      }
    };
    this.__preparedStmtOfDeleteAllunit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole table with no condition.
        final String _query = "DELETE FROM Tunits";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_unit_by_material = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound per call in delete_unit_by_material.
        final String _query = "DELETE FROM Tunits WHERE material_id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Tunits> units, final Continuation<? super Unit> arg1) {
    // The returned Object is either the Unit result or the coroutine suspension marker, as
    // Continuation-style calls require.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Running the whole list in one transaction makes it all-or-nothing: if the third of five
        // inserts throws, endTransaction runs without setTransactionSuccessful and none of the
        // five are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTunits.insert(units);
          // Marking success before endTransaction is what makes endTransaction commit; on an
          // exception this line is skipped and the transaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertunit(final Tunits unit, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTunits.insert(unit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAllunit(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it goes back for reuse even when the
        // delete or transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllunit.acquire();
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
          __preparedStmtOfDeleteAllunit.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object delete_unit_by_material(final int materialId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_unit_by_material.acquire();
        // The argument is bound before the try, so a failure while binding skips the transaction
        // entirely.
        int _argIndex = 1;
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
          __preparedStmtOfDelete_unit_by_material.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public LiveData<List<Tunits>> getAllUnit(final int materialId) {
    // Only rows with show1 = 1 for the given material are returned, sorted by unit_num; SQLite
    // sorts NULL unit_num values first in ascending order.
    final String _sql = "SELECT * FROM Tunits WHERE material_id = ? AND show1 = 1 ORDER BY unit_num ASC";
    // The query object is taken from a pool sized for one argument and is released only in
    // finalize below, because the tracker may re-run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    // The Callable runs again each time the Tunits table is invalidated, so observers get a
    // freshly built list after every insert or delete.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tunits"}, false, new Callable<List<Tunits>>() {
      @Override
      public List<Tunits> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the column order of SELECT * does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfShow1 = CursorUtil.getColumnIndexOrThrow(_cursor, "show1");
          final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
          // The list is presized to the row count; no matching rows gives an empty list, not null.
          final List<Tunits> _result = new ArrayList<Tunits>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tunits _item;
            final int _tmpId;
            // id is read without a null check because the entity holds it as a primitive int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpMaterial_id;
            if (_cursor.isNull(_cursorIndexOfMaterialId)) {
              _tmpMaterial_id = null;
            } else {
              _tmpMaterial_id = _cursor.getInt(_cursorIndexOfMaterialId);
            }
            final String _tmpUnit_name;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnit_name = null;
            } else {
              _tmpUnit_name = _cursor.getString(_cursorIndexOfUnitName);
            }
            final Integer _tmpUnit_num;
            if (_cursor.isNull(_cursorIndexOfUnitNum)) {
              _tmpUnit_num = null;
            } else {
              _tmpUnit_num = _cursor.getInt(_cursorIndexOfUnitNum);
            }
            final String _tmpPages;
            if (_cursor.isNull(_cursorIndexOfPages)) {
              _tmpPages = null;
            } else {
              _tmpPages = _cursor.getString(_cursorIndexOfPages);
            }
            final Integer _tmpFree;
            if (_cursor.isNull(_cursorIndexOfFree)) {
              _tmpFree = null;
            } else {
              _tmpFree = _cursor.getInt(_cursorIndexOfFree);
            }
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            final Integer _tmpEnglish;
            if (_cursor.isNull(_cursorIndexOfEnglish)) {
              _tmpEnglish = null;
            } else {
              _tmpEnglish = _cursor.getInt(_cursorIndexOfEnglish);
            }
            final int _tmpShow1;
            // show1 is read directly as an int, matching how it is bound on insert.
            _tmpShow1 = _cursor.getInt(_cursorIndexOfShow1);
            final Integer _tmpView_count;
            if (_cursor.isNull(_cursorIndexOfViewCount)) {
              _tmpView_count = null;
            } else {
              _tmpView_count = _cursor.getInt(_cursorIndexOfViewCount);
            }
            // Constructor arguments must follow the same field order used for binding on insert.
            _item = new Tunits(_tmpId,_tmpMaterial_id,_tmpUnit_name,_tmpUnit_num,_tmpPages,_tmpFree,_tmpUrl1,_tmpEnglish,_tmpShow1,_tmpView_count);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this Callable is garbage collected, since the bound
      // statement must stay alive as long as the LiveData can re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Tunits> getUnitBYquiz(final int materialId, final int unit_num) {
    // LIMIT 1 means that when several rows share the material and unit number, only the first one
    // SQLite returns is used.
    final String _sql = "SELECT * FROM Tunits WHERE unit_num=? AND material_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slots follow the order of the placeholders in the SQL text, so unit_num goes in slot 1 and
    // materialId in slot 2, the reverse of the parameter order.
    _statement.bindLong(_argIndex, unit_num);
    _argIndex = 2;
    _statement.bindLong(_argIndex, materialId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tunits"}, false, new Callable<Tunits>() {
      @Override
      public Tunits call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfShow1 = CursorUtil.getColumnIndexOrThrow(_cursor, "show1");
          final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
          final Tunits _result;
          // moveToFirst reads at most one row; with no match the LiveData value becomes null, so
          // observers must handle null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpMaterial_id;
            if (_cursor.isNull(_cursorIndexOfMaterialId)) {
              _tmpMaterial_id = null;
            } else {
              _tmpMaterial_id = _cursor.getInt(_cursorIndexOfMaterialId);
            }
            final String _tmpUnit_name;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnit_name = null;
            } else {
              _tmpUnit_name = _cursor.getString(_cursorIndexOfUnitName);
            }
            final Integer _tmpUnit_num;
            if (_cursor.isNull(_cursorIndexOfUnitNum)) {
              _tmpUnit_num = null;
            } else {
              _tmpUnit_num = _cursor.getInt(_cursorIndexOfUnitNum);
            }
            final String _tmpPages;
            if (_cursor.isNull(_cursorIndexOfPages)) {
              _tmpPages = null;
            } else {
              _tmpPages = _cursor.getString(_cursorIndexOfPages);
            }
            final Integer _tmpFree;
            if (_cursor.isNull(_cursorIndexOfFree)) {
              _tmpFree = null;
            } else {
              _tmpFree = _cursor.getInt(_cursorIndexOfFree);
            }
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            final Integer _tmpEnglish;
            if (_cursor.isNull(_cursorIndexOfEnglish)) {
              _tmpEnglish = null;
            } else {
              _tmpEnglish = _cursor.getInt(_cursorIndexOfEnglish);
            }
            final int _tmpShow1;
            // Like id, show1 is a primitive and is read without a null check.
            _tmpShow1 = _cursor.getInt(_cursorIndexOfShow1);
            final Integer _tmpView_count;
            if (_cursor.isNull(_cursorIndexOfViewCount)) {
              _tmpView_count = null;
            } else {
              _tmpView_count = _cursor.getInt(_cursorIndexOfViewCount);
            }
            _result = new Tunits(_tmpId,_tmpMaterial_id,_tmpUnit_name,_tmpUnit_num,_tmpPages,_tmpFree,_tmpUrl1,_tmpEnglish,_tmpShow1,_tmpView_count);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as getAllUnit: the query stays bound for repeated runs until this
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty, so none of the columns above need a custom type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
