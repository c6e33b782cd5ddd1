/*
 * Stores and reads Tmaterial rows in a SQLite table through Room. The four write methods hand a
 * Callable to CoroutinesRoom.execute, which suspends the caller while the work runs. Each write
 * runs inside its own database transaction. getMaterialsByCategory returns LiveData whose query
 * re-runs whenever the Tmaterial table is invalidated, and get_material_price reads one row by id
 * on the calling thread. The database handle, one insertion adapter and two delete statements are
 * created once in the constructor and shared by every call, so statements must be acquired and
 * released around each use. Both reads map all sixteen columns into the Tmaterial constructor, and
 * nullable columns come back as Java null.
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

/**
 * Every query here is tied to the one RoomDatabase passed in, and change notifications for the
 * LiveData read come from that database's invalidation tracker.
 */
public final class TmaterialDao_Impl implements TmaterialDao {
  /**
   * The database that every statement, transaction and invalidation-tracker subscription in this
   * class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Turns a Tmaterial into one INSERT OR REPLACE by binding its sixteen fields in the order of the
   * column list.
   */
  private final EntityInsertionAdapter<Tmaterial> __insertionAdapterOfTmaterial;

  /**
   * Reusable DELETE with one placeholder; callers must acquire it, bind it, run it and release it,
   * so concurrent calls do not share bound arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

  /**
   * Reusable DELETE with no placeholders that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_mat;

  /**
   * The statements are only defined here; they are used later through acquire and release or
   * through the adapter's insert calls.
   */
  public TmaterialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTmaterial = new EntityInsertionAdapter<Tmaterial>(__db) {
      // OR REPLACE makes an insert whose id already exists overwrite that row, so these inserts
      // also serve as updates.
      @Override
      protected String createQuery() {
        // An id of 0 is turned into NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `Tmaterial` (`id`,`category_id`,`material_name`,`material_code`,`description`,`year1`,`unit_price`,`quizall_price`,`quiz_price`,`voice_price`,`page_count`,`active`,`mokarar_active`,`quiz_active`,`voice_active`,`show_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tmaterial value) {
        // Placeholder numbers must follow the column list in createQuery. For example, id 0 binds
        // 0, nullif turns it into NULL, and a new row id is assigned, while id 7 replaces any row
        // with id 7.
        stmt.bindLong(1, value.getId());
        // category_id and year1 are primitive ints on the entity, so they are bound directly with
        // no null check.
        stmt.bindLong(2, value.getCategory_id());
        // Null text fields are bound as SQL NULL, not as an empty string, so the stored value
        // stays distinguishable from blank text.
        if (value.getMaterial_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMaterial_name());
        }
        if (value.getMaterial_code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaterial_code());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getYear1());
        // The four price fields are strings on the entity and are bound as text exactly as given,
        // with no numeric parsing here.
        if (value.getUnit_price() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnit_price());
        }
        if (value.getQuizall_price() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuizall_price());
        }
        if (value.getQuiz_price() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuiz_price());
        }
        if (value.getVoice_price() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVoice_price());
        }
        // page_count through show_count are boxed Integers; a null is bound as NULL, and any other
        // value is widened to long by bindLong.
        if (value.getPage_count() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPage_count());
        }
        if (value.getActive() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getActive());
        }
        if (value.getMokarar_active() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMokarar_active());
        }
        if (value.getQuiz_active() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getQuiz_active());
        }
        if (value.getVoice_active() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getVoice_active());
        }
        if (value.getShow_count() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getShow_count());
        }
      }
    };
    // The single placeholder is filled with the category id at each call before the statement
    // runs.
    this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tmaterial WHERE category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_mat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tmaterial";
        return _query;
      }
    };
  }

  /**
   * The whole list is written in one transaction, so either every row is stored or none are; an
   * empty list commits with nothing written.
   */
  @Override
  public Object insertAll(final List<Tmaterial> materials,
      Continuation<? super Unit> continuation) {
    // Passing true makes Room run the Callable on its transaction executor, and the suspended
    // caller resumes with Unit once it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
        // the finally block then commits, or otherwise rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTmaterial.insert(materials);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same transaction pattern as insertAll but for one entity; a matching id replaces the existing
   * row instead of failing.
   */
  @Override
  public Object insert(final Tmaterial material, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTmaterial.insert(material);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every row of one category; a category with no rows deletes nothing and still completes
   * normally.
   */
  @Override
  public Object deleteByCategory(final int categoryId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally releases it even when the delete or commit throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows returned here is discarded; callers only learn that the
            // call finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByCategory.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties the Tmaterial table in a single transaction, using the same acquire, run and release
   * order as deleteByCategory.
   */
  @Override
  public Object deleteAll_mat(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments are bound, because the statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_mat.acquire();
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
          __preparedStmtOfDeleteAll_mat.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Lists only rows that match both the category and year1 and whose active column equals 1,
   * ordered by material_code ascending. Rows where active is NULL or any other value are left out.
   */
  @Override
  public LiveData<List<Tmaterial>> getMaterialsByCategory(final int categoryId, final int year) {
    final String _sql = "SELECT * FROM Tmaterial WHERE category_id = ? AND year1 = ? AND active=1 ORDER BY material_code ASC";
    // Takes a pooled query with two argument slots, filled in the same order as the placeholders:
    // category first, then year.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    // The LiveData re-runs the Callable whenever the Tmaterial table is invalidated while it is
    // observed, so inserts and deletes made through this class push a fresh list. The false flag
    // means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tmaterial"}, false, new Callable<List<Tmaterial>>() {
      @Override
      public List<Tmaterial> call() throws Exception {
        // The false argument means the cursor is read directly, not copied first; null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, so the order SELECT * returns does not
          // matter, and a column missing from the table makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
          final int _cursorIndexOfMaterialCode = CursorUtil.getColumnIndexOrThrow(_cursor, "material_code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
          final int _cursorIndexOfQuizallPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quizall_price");
          final int _cursorIndexOfQuizPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_price");
          final int _cursorIndexOfVoicePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_price");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "page_count");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMokararActive = CursorUtil.getColumnIndexOrThrow(_cursor, "mokarar_active");
          final int _cursorIndexOfQuizActive = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_active");
          final int _cursorIndexOfVoiceActive = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_active");
          final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "show_count");
          // The list is sized to the row count up front; when no row matches, the loop never runs
          // and an empty list is emitted, not null.
          final List<Tmaterial> _result = new ArrayList<Tmaterial>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tmaterial _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpMaterial_name;
            if (_cursor.isNull(_cursorIndexOfMaterialName)) {
              _tmpMaterial_name = null;
            } else {
              _tmpMaterial_name = _cursor.getString(_cursorIndexOfMaterialName);
            }
            final String _tmpMaterial_code;
            if (_cursor.isNull(_cursorIndexOfMaterialCode)) {
              _tmpMaterial_code = null;
            } else {
              _tmpMaterial_code = _cursor.getString(_cursorIndexOfMaterialCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpYear1;
            _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            final String _tmpUnit_price;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnit_price = null;
            } else {
              _tmpUnit_price = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            final String _tmpQuizall_price;
            if (_cursor.isNull(_cursorIndexOfQuizallPrice)) {
              _tmpQuizall_price = null;
            } else {
              _tmpQuizall_price = _cursor.getString(_cursorIndexOfQuizallPrice);
            }
            final String _tmpQuiz_price;
            if (_cursor.isNull(_cursorIndexOfQuizPrice)) {
              _tmpQuiz_price = null;
            } else {
              _tmpQuiz_price = _cursor.getString(_cursorIndexOfQuizPrice);
            }
            final String _tmpVoice_price;
            if (_cursor.isNull(_cursorIndexOfVoicePrice)) {
              _tmpVoice_price = null;
            } else {
              _tmpVoice_price = _cursor.getString(_cursorIndexOfVoicePrice);
            }
            final Integer _tmpPage_count;
            if (_cursor.isNull(_cursorIndexOfPageCount)) {
              _tmpPage_count = null;
            } else {
              _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
            }
            // Each boxed column is checked with isNull first, so a stored NULL reaches the entity
            // as null instead of a number.
            final Integer _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            }
            final Integer _tmpMokarar_active;
            if (_cursor.isNull(_cursorIndexOfMokararActive)) {
              _tmpMokarar_active = null;
            } else {
              _tmpMokarar_active = _cursor.getInt(_cursorIndexOfMokararActive);
            }
            final Integer _tmpQuiz_active;
            if (_cursor.isNull(_cursorIndexOfQuizActive)) {
              _tmpQuiz_active = null;
            } else {
              _tmpQuiz_active = _cursor.getInt(_cursorIndexOfQuizActive);
            }
            final Integer _tmpVoice_active;
            if (_cursor.isNull(_cursorIndexOfVoiceActive)) {
              _tmpVoice_active = null;
            } else {
              _tmpVoice_active = _cursor.getInt(_cursorIndexOfVoiceActive);
            }
            final Integer _tmpShow_count;
            if (_cursor.isNull(_cursorIndexOfShowCount)) {
              _tmpShow_count = null;
            } else {
              _tmpShow_count = _cursor.getInt(_cursorIndexOfShowCount);
            }
            // The arguments follow the table's column order; fields of the same Java type next to
            // each other would compile if swapped, so keep this order in step with the
            // constructor.
            _item = new Tmaterial(_tmpId,_tmpCategory_id,_tmpMaterial_name,_tmpMaterial_code,_tmpDescription,_tmpYear1,_tmpUnit_price,_tmpQuizall_price,_tmpQuiz_price,_tmpVoice_price,_tmpPage_count,_tmpActive,_tmpMokarar_active,_tmpQuiz_active,_tmpVoice_active,_tmpShow_count);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned once this callable is garbage collected
      @Override
      protected void finalize() {
        // Releasing the query here rather than after each run keeps its bound category and year in
        // place for every re-query the LiveData triggers.
        _statement.release();
      }
    });
  }

  /**
   * Blocks the calling thread until the row is read, and returns the whole entity, not just its
   * price fields.
   */
  @Override
  public Tmaterial get_material_price(final int id1) {
    final String _sql = "SELECT * FROM Tmaterial WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id1);
    // Throws if the calling thread is inside a transaction opened by a suspending call, where a
    // blocking read is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfMaterialCode = CursorUtil.getColumnIndexOrThrow(_cursor, "material_code");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
      final int _cursorIndexOfQuizallPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quizall_price");
      final int _cursorIndexOfQuizPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_price");
      final int _cursorIndexOfVoicePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_price");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "page_count");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfMokararActive = CursorUtil.getColumnIndexOrThrow(_cursor, "mokarar_active");
      final int _cursorIndexOfQuizActive = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_active");
      final int _cursorIndexOfVoiceActive = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_active");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "show_count");
      final Tmaterial _result;
      // Only the first row is read; because id is the value bound in createQuery's first
      // placeholder, at most one row is expected. For example, id1 = 42 with no such row leaves
      // the cursor empty and the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpMaterial_name;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterial_name = null;
        } else {
          _tmpMaterial_name = _cursor.getString(_cursorIndexOfMaterialName);
        }
        final String _tmpMaterial_code;
        if (_cursor.isNull(_cursorIndexOfMaterialCode)) {
          _tmpMaterial_code = null;
        } else {
          _tmpMaterial_code = _cursor.getString(_cursorIndexOfMaterialCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpYear1;
        _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
        final String _tmpUnit_price;
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _tmpUnit_price = null;
        } else {
          _tmpUnit_price = _cursor.getString(_cursorIndexOfUnitPrice);
        }
        final String _tmpQuizall_price;
        if (_cursor.isNull(_cursorIndexOfQuizallPrice)) {
          _tmpQuizall_price = null;
        } else {
          _tmpQuizall_price = _cursor.getString(_cursorIndexOfQuizallPrice);
        }
        final String _tmpQuiz_price;
        if (_cursor.isNull(_cursorIndexOfQuizPrice)) {
          _tmpQuiz_price = null;
        } else {
          _tmpQuiz_price = _cursor.getString(_cursorIndexOfQuizPrice);
        }
        final String _tmpVoice_price;
        if (_cursor.isNull(_cursorIndexOfVoicePrice)) {
          _tmpVoice_price = null;
        } else {
          _tmpVoice_price = _cursor.getString(_cursorIndexOfVoicePrice);
        }
        final Integer _tmpPage_count;
        if (_cursor.isNull(_cursorIndexOfPageCount)) {
          _tmpPage_count = null;
        } else {
          _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
        }
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        final Integer _tmpMokarar_active;
        if (_cursor.isNull(_cursorIndexOfMokararActive)) {
          _tmpMokarar_active = null;
        } else {
          _tmpMokarar_active = _cursor.getInt(_cursorIndexOfMokararActive);
        }
        final Integer _tmpQuiz_active;
        if (_cursor.isNull(_cursorIndexOfQuizActive)) {
          _tmpQuiz_active = null;
        } else {
          _tmpQuiz_active = _cursor.getInt(_cursorIndexOfQuizActive);
        }
        final Integer _tmpVoice_active;
        if (_cursor.isNull(_cursorIndexOfVoiceActive)) {
          _tmpVoice_active = null;
        } else {
          _tmpVoice_active = _cursor.getInt(_cursorIndexOfVoiceActive);
        }
        final Integer _tmpShow_count;
        if (_cursor.isNull(_cursorIndexOfShowCount)) {
          _tmpShow_count = null;
        } else {
          _tmpShow_count = _cursor.getInt(_cursorIndexOfShowCount);
        }
        // The same column-to-constructor mapping as in the list query, built once for the single
        // matched row.
        _result = new Tmaterial(_tmpId,_tmpCategory_id,_tmpMaterial_name,_tmpMaterial_code,_tmpDescription,_tmpYear1,_tmpUnit_price,_tmpQuizall_price,_tmpQuiz_price,_tmpVoice_price,_tmpPage_count,_tmpActive,_tmpMokarar_active,_tmpQuiz_active,_tmpVoice_active,_tmpShow_count);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData path, the pooled query is released right away, because this read runs
      // only once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since every column here maps directly to an int, Integer or String with
   * no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
