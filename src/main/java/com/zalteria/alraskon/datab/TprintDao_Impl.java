/*
 * Stores and reads Tprint rows in SQLite through Room, implementing TprintDao. Writes go through
 * one of two insertion adapters or three reusable shared statements, each run inside a transaction
 * via CoroutinesRoom.execute, and the suspending caller resumes when the work is done. Reads come
 * in two forms: LiveData queries that Room's invalidation tracker re-runs whenever the Tprint
 * table changes, and one-shot suspending queries that run once and then release their statement.
 * Every full-row read maps the nine columns back into a Tprint with the same null handling,
 * turning SQL NULL into Java null for the nullable fields. All members share the single
 * RoomDatabase passed to the constructor.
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

/**
 * Implements TprintDao; an instance holds no row data, only the database handle and the reusable
 * statement objects built once in the constructor, so one instance can serve all calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TprintDao_Impl implements TprintDao {
  // Database that every query, transaction and invalidation tracker in this class goes through.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE; insertAdv and insertAllprint use it, so a conflicting
  // row is overwritten rather than raising an error.
  private final EntityInsertionAdapter<Tprint> __insertionAdapterOfTprint;

  // Insert adapter using INSERT OR ABORT; insert uses it, so a constraint conflict throws and the
  // surrounding transaction rolls back.
  private final EntityInsertionAdapter<Tprint> __insertionAdapterOfTprint_1;

  // Reusable compiled DELETE that empties Tprint; deleteAll_print uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_print;

  // Second reusable DELETE that empties Tprint, used by deleteAllprint; its SQL text differs from
  // the one above only in spacing, which does not change what it does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllprint;

  // Reusable parameterized DELETE used by deleteprintForUser; its single placeholder takes the
  // user id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteprintForUser;

  // Builds all adapters and shared statements up front; each compiles its SQL only when first
  // acquired, so construction does no database work.
  public TprintDao_Impl(RoomDatabase __db) {
    // Stored first, because every adapter and statement built below is tied to this database.
    this.__db = __db;
    // REPLACE adapter: createQuery supplies the SQL, and bind fills its nine placeholders from one
    // Tprint for each execution.
    this.__insertionAdapterOfTprint = new EntityInsertionAdapter<Tprint>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder indices used in bind, from id at 1 through
        // active at 9; adding a column means updating this list and every bind index together.
        return "INSERT OR REPLACE INTO `Tprint` (`id`,`m_name`,`m_code`,`sy_price`,`d_price`,`type1`,`year1`,`semester`,`active`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Tprint entity) {
        // id is bound without a null check, matching the primitive int it is read back as; the
        // other eight fields are nullable, and each maps a Java null to SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getM_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getM_name());
        }
        if (entity.getM_code() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getM_code());
        }
        // Prices are bound as text, not numbers, so whatever formatting the caller puts in the
        // string is stored as is.
        if (entity.getSy_price() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSy_price());
        }
        if (entity.getD_price() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getD_price());
        }
        if (entity.getType1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType1());
        }
        // year1, semester and active are nullable numbers bound with bindLong; an Integer such as
        // 5 is unboxed and widened to the long 5.
        if (entity.getYear1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getYear1());
        }
        if (entity.getSemester() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSemester());
        }
        if (entity.getActive() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getActive());
        }
      }
    };
    // Binds exactly as the adapter above and differs only in the conflict clause in createQuery,
    // so the two must be kept in step when the Tprint columns change.
    this.__insertionAdapterOfTprint_1 = new EntityInsertionAdapter<Tprint>(__db) {
      @Override
      protected String createQuery() {
        // ABORT makes a row that breaks a uniqueness or other constraint raise
        // SQLiteConstraintException from insert, instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Tprint` (`id`,`m_name`,`m_code`,`sy_price`,`d_price`,`type1`,`year1`,`semester`,`active`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Tprint entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getM_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getM_name());
        }
        if (entity.getM_code() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getM_code());
        }
        if (entity.getSy_price() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSy_price());
        }
        if (entity.getD_price() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getD_price());
        }
        if (entity.getType1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType1());
        }
        if (entity.getYear1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getYear1());
        }
        if (entity.getSemester() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSemester());
        }
        if (entity.getActive() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getActive());
        }
      }
    };
    this.__preparedStmtOfDeleteAll_print = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row; the statement takes no arguments, so it can be reused across calls
        // without rebinding.
        final String _query = "DELETE  FROM Tprint";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllprint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tprint";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteprintForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The one placeholder is bound to userId in deleteprintForUser before each execution.
        final String _query = "DELETE FROM Tsubscribe WHERE userid = ?";
        return _query;
      }
    };
  }

  // Suspends until a single Tprint is written with REPLACE semantics; the Object return and the
  // Continuation parameter are how a Kotlin suspend function appears to Java.
  @Override
  public Object insertAdv(final Tprint print, final Continuation<? super Unit> continuation) {
    // true asks CoroutinesRoom to run the Callable on Room's transaction executor, off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, then end in finally: if insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so an existing row with a conflicting key is deleted and
          // this one is inserted in its place.
          __insertionAdapterOfTprint.insert(print);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits if the success flag was set, otherwise rolls back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole list in one transaction, so either all rows land or, if one insert throws,
  // none do; an empty list commits without writing anything.
  @Override
  public Object insertAllprint(final List<Tprint> categories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list overload binds and executes the same compiled statement once per element, in
          // list order; with REPLACE, a later element that shares a key with an earlier one
          // overwrites it.
          __insertionAdapterOfTprint.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same flow as insertAdv but through the ABORT adapter, so inserting a row whose key already
  // exists fails with an exception that reaches the suspended caller.
  @Override
  public Object insert(final Tprint print, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTprint_1.insert(print);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties Tprint inside a transaction and resumes the caller once done.
  @Override
  public Object deleteAll_print(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if another caller holds
        // it; it must be passed back to release in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_print.acquire();
        try {
          // The transaction opens inside the acquire/release try, so the statement is returned
          // even if beginTransaction itself throws.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of affected rows, which is discarded here, so
            // callers cannot tell whether any rows existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Always runs, even if the delete or the transaction fails, so the shared statement is
          // handed back for the next call.
          __preparedStmtOfDeleteAll_print.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same acquire, transaction and release sequence as deleteAll_print, using the second shared
  // DELETE statement.
  @Override
  public Object deleteAllprint(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllprint.acquire();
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
          __preparedStmtOfDeleteAllprint.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs the parameterized shared DELETE with userId bound to its single placeholder, inside a
  // transaction.
  @Override
  public Object deleteprintForUser(final int userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteprintForUser.acquire();
        int _argIndex = 1;
        // The acquired statement is reused across calls, so each call rebinds index 1 and no
        // earlier userId carries into this run.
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
    }, continuation);
  }

  // Returns observable rows rather than querying at once: the query runs when the LiveData becomes
  // active and again each time a write invalidates Tprint.
  @Override
  public LiveData<List<Tprint>> getAllprint() {
    final String _sql = "SELECT * FROM Tprint";
    // 0 is the number of bind arguments; this query object must live as long as the LiveData, not
    // just one run, so it is released in finalize rather than after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing only the Tprint table means writes to other tables do not trigger a re-query;
    // false means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tprint"}, false, new Callable<List<Tprint>>() {
      @Override
      public List<Tprint> call() throws Exception {
        // false means the cursor is not copied into memory first, and the null signal means a
        // started run cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop; a missing
          // column throws IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "m_name");
          final int _cursorIndexOfMCode = CursorUtil.getColumnIndexOrThrow(_cursor, "m_code");
          final int _cursorIndexOfSyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sy_price");
          final int _cursorIndexOfDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_price");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // Sizing the list to the row count avoids regrowth; an empty table yields an empty list,
          // never null.
          final List<Tprint> _result = new ArrayList<Tprint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tprint _item;
            final int _tmpId;
            // id is read without a null check, unlike every other column.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpM_name;
            // Testing isNull first keeps SQL NULL as Java null, rather than a default value such
            // as 0 for the Integer fields.
            if (_cursor.isNull(_cursorIndexOfMName)) {
              _tmpM_name = null;
            } else {
              _tmpM_name = _cursor.getString(_cursorIndexOfMName);
            }
            final String _tmpM_code;
            if (_cursor.isNull(_cursorIndexOfMCode)) {
              _tmpM_code = null;
            } else {
              _tmpM_code = _cursor.getString(_cursorIndexOfMCode);
            }
            final String _tmpSy_price;
            if (_cursor.isNull(_cursorIndexOfSyPrice)) {
              _tmpSy_price = null;
            } else {
              _tmpSy_price = _cursor.getString(_cursorIndexOfSyPrice);
            }
            final String _tmpD_price;
            if (_cursor.isNull(_cursorIndexOfDPrice)) {
              _tmpD_price = null;
            } else {
              _tmpD_price = _cursor.getString(_cursorIndexOfDPrice);
            }
            final String _tmpType1;
            if (_cursor.isNull(_cursorIndexOfType1)) {
              _tmpType1 = null;
            } else {
              _tmpType1 = _cursor.getString(_cursorIndexOfType1);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            final Integer _tmpSemester;
            if (_cursor.isNull(_cursorIndexOfSemester)) {
              _tmpSemester = null;
            } else {
              _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            }
            final Integer _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            }
            // The constructor arguments follow the same column order as the insert statement: id,
            // m_name, m_code, sy_price, d_price, type1, year1, semester, active.
            _item = new Tprint(_tmpId,_tmpM_name,_tmpM_code,_tmpSy_price,_tmpD_price,_tmpType1,_tmpYear1,_tmpSemester,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement is kept for the next re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when this Callable is garbage collected, which happens
        // after the LiveData holding it is gone; releasing it earlier would break later
        // re-queries.
        _statement.release();
      }
    });
  }

  // Observes the rows of one year1 and type1 whose semester is 1; the arguments are bound once at
  // call time, so a different year or type needs a new call.
  @Override
  public LiveData<List<Tprint>> getprintBYyear_semester1(final int yaer, final String type1) {
    // Only year1 and type1 are parameters; semester is fixed in the SQL text, and that is the only
    // difference from getprintBYyear_semester2.
    final String _sql = "SELECT * FROM Tprint WHERE year1=? AND type1=? AND semester=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // yaer is bound to the first placeholder, year1; for example, yaer 3 with type1 "x" matches
    // rows where year1 = 3, type1 = 'x' and semester = 1.
    _statement.bindLong(_argIndex, yaer);
    _argIndex = 2;
    // A null type1 is bound as SQL NULL, and because type1 = NULL is never true in SQL, the result
    // is then always an empty list.
    if (type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type1);
    }
    // Same invalidation wiring as getAllprint: any write to Tprint re-runs this filtered query
    // with the same bound arguments.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tprint"}, false, new Callable<List<Tprint>>() {
      @Override
      public List<Tprint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "m_name");
          final int _cursorIndexOfMCode = CursorUtil.getColumnIndexOrThrow(_cursor, "m_code");
          final int _cursorIndexOfSyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sy_price");
          final int _cursorIndexOfDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_price");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<Tprint> _result = new ArrayList<Tprint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tprint _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpM_name;
            if (_cursor.isNull(_cursorIndexOfMName)) {
              _tmpM_name = null;
            } else {
              _tmpM_name = _cursor.getString(_cursorIndexOfMName);
            }
            final String _tmpM_code;
            if (_cursor.isNull(_cursorIndexOfMCode)) {
              _tmpM_code = null;
            } else {
              _tmpM_code = _cursor.getString(_cursorIndexOfMCode);
            }
            final String _tmpSy_price;
            if (_cursor.isNull(_cursorIndexOfSyPrice)) {
              _tmpSy_price = null;
            } else {
              _tmpSy_price = _cursor.getString(_cursorIndexOfSyPrice);
            }
            final String _tmpD_price;
            if (_cursor.isNull(_cursorIndexOfDPrice)) {
              _tmpD_price = null;
            } else {
              _tmpD_price = _cursor.getString(_cursorIndexOfDPrice);
            }
            final String _tmpType1;
            if (_cursor.isNull(_cursorIndexOfType1)) {
              _tmpType1 = null;
            } else {
              _tmpType1 = _cursor.getString(_cursorIndexOfType1);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            final Integer _tmpSemester;
            if (_cursor.isNull(_cursorIndexOfSemester)) {
              _tmpSemester = null;
            } else {
              _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            }
            final Integer _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            }
            _item = new Tprint(_tmpId,_tmpM_name,_tmpM_code,_tmpSy_price,_tmpD_price,_tmpType1,_tmpYear1,_tmpSemester,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAllprint, the statement and its bound arguments must outlive every re-query, so
      // they are released only here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Mirror of getprintBYyear_semester1 for semester 2; the binding and row mapping are identical,
  // so a column change must be applied to both.
  @Override
  public LiveData<List<Tprint>> getprintBYyear_semester2(final int yaer, final String type1) {
    final String _sql = "SELECT * FROM Tprint WHERE year1=? AND type1=? AND semester=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, yaer);
    _argIndex = 2;
    // Null handling matches the semester 1 query: a null type1 matches no rows.
    if (type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type1);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tprint"}, false, new Callable<List<Tprint>>() {
      @Override
      public List<Tprint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "m_name");
          final int _cursorIndexOfMCode = CursorUtil.getColumnIndexOrThrow(_cursor, "m_code");
          final int _cursorIndexOfSyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sy_price");
          final int _cursorIndexOfDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_price");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<Tprint> _result = new ArrayList<Tprint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tprint _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpM_name;
            if (_cursor.isNull(_cursorIndexOfMName)) {
              _tmpM_name = null;
            } else {
              _tmpM_name = _cursor.getString(_cursorIndexOfMName);
            }
            final String _tmpM_code;
            if (_cursor.isNull(_cursorIndexOfMCode)) {
              _tmpM_code = null;
            } else {
              _tmpM_code = _cursor.getString(_cursorIndexOfMCode);
            }
            final String _tmpSy_price;
            if (_cursor.isNull(_cursorIndexOfSyPrice)) {
              _tmpSy_price = null;
            } else {
              _tmpSy_price = _cursor.getString(_cursorIndexOfSyPrice);
            }
            final String _tmpD_price;
            if (_cursor.isNull(_cursorIndexOfDPrice)) {
              _tmpD_price = null;
            } else {
              _tmpD_price = _cursor.getString(_cursorIndexOfDPrice);
            }
            final String _tmpType1;
            if (_cursor.isNull(_cursorIndexOfType1)) {
              _tmpType1 = null;
            } else {
              _tmpType1 = _cursor.getString(_cursorIndexOfType1);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            final Integer _tmpSemester;
            if (_cursor.isNull(_cursorIndexOfSemester)) {
              _tmpSemester = null;
            } else {
              _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            }
            final Integer _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            }
            _item = new Tprint(_tmpId,_tmpM_name,_tmpM_code,_tmpSy_price,_tmpD_price,_tmpType1,_tmpYear1,_tmpSemester,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending read of the distinct type1 values now in Tprint; unlike the LiveData
  // queries, it does not re-run when the table changes.
  @Override
  public Object getprint_typelist(final Continuation<? super List<String>> continuation) {
    // GROUP BY collapses repeated values to one row each: rows with type1 a, a and b give two
    // entries, and all rows with a NULL type1 form one group that comes back as a single null
    // entry.
    final String _sql = "SELECT type1 FROM Tprint GROUP BY type1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction, so the read runs on Room's query executor rather than its
    // transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only column selected, so it is read by position instead of by name.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after this single run because nothing re-queries it;
          // the other suspending reads below do the same.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspends until the m_name of the row with the given id has been read.
  @Override
  public Object get_m_name(final int id, final Continuation<? super String> continuation) {
    final String _sql = "SELECT m_name FROM Tprint WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id fills the only placeholder.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // moveToFirst reads at most one row; if several rows matched, the rest are ignored.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // No matching row also yields null, so a null result cannot tell a missing id from a
            // stored NULL name.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending counterpart of getAllprint: the same full-row mapping, run once and returned
  // directly instead of through LiveData.
  @Override
  public Object getAllPrints(final Continuation<? super List<Tprint>> continuation) {
    final String _sql = "SELECT * FROM Tprint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tprint>>() {
      @Override
      public List<Tprint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "m_name");
          final int _cursorIndexOfMCode = CursorUtil.getColumnIndexOrThrow(_cursor, "m_code");
          final int _cursorIndexOfSyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sy_price");
          final int _cursorIndexOfDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_price");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
          final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
          final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // An empty table returns an empty list, not null.
          final List<Tprint> _result = new ArrayList<Tprint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tprint _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpM_name;
            if (_cursor.isNull(_cursorIndexOfMName)) {
              _tmpM_name = null;
            } else {
              _tmpM_name = _cursor.getString(_cursorIndexOfMName);
            }
            final String _tmpM_code;
            if (_cursor.isNull(_cursorIndexOfMCode)) {
              _tmpM_code = null;
            } else {
              _tmpM_code = _cursor.getString(_cursorIndexOfMCode);
            }
            final String _tmpSy_price;
            if (_cursor.isNull(_cursorIndexOfSyPrice)) {
              _tmpSy_price = null;
            } else {
              _tmpSy_price = _cursor.getString(_cursorIndexOfSyPrice);
            }
            final String _tmpD_price;
            if (_cursor.isNull(_cursorIndexOfDPrice)) {
              _tmpD_price = null;
            } else {
              _tmpD_price = _cursor.getString(_cursorIndexOfDPrice);
            }
            final String _tmpType1;
            if (_cursor.isNull(_cursorIndexOfType1)) {
              _tmpType1 = null;
            } else {
              _tmpType1 = _cursor.getString(_cursorIndexOfType1);
            }
            final Integer _tmpYear1;
            if (_cursor.isNull(_cursorIndexOfYear1)) {
              _tmpYear1 = null;
            } else {
              _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
            }
            final Integer _tmpSemester;
            if (_cursor.isNull(_cursorIndexOfSemester)) {
              _tmpSemester = null;
            } else {
              _tmpSemester = _cursor.getInt(_cursorIndexOfSemester);
            }
            final Integer _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            }
            _item = new Tprint(_tmpId,_tmpM_name,_tmpM_code,_tmpSy_price,_tmpD_price,_tmpType1,_tmpYear1,_tmpSemester,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, so the pooled query goes back to the pool even when mapping
          // throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports the type converter classes this DAO relies on; the list is empty because every column
  // maps directly to String, int or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
