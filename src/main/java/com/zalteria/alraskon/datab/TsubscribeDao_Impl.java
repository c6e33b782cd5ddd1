/*
 * Stores and reads subscription rows in the Tsubscribe table through Room, and joins them with
 * Tmaterial for one reader. The constructor compiles two insert adapters that differ only in
 * conflict handling (abort or replace), an update adapter keyed by id, and three shared statements
 * for unfiltered deletes and per-material updates. The public methods choose among these.
 * Suspending writes run inside a transaction through CoroutinesRoom. The two LiveData readers
 * re-run their query whenever Tsubscribe changes while they are observed, and the remaining
 * readers block the calling thread.
 */
package com.zalteria.alraskon.datab;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
public final class TsubscribeDao_Impl implements TsubscribeDao {
  private final RoomDatabase __db;

  // Abort-on-conflict insert used by insert and insertAll. A constraint clash throws, and the
  // surrounding transaction is rolled back.
  private final EntityInsertionAdapter<Tsubscribe> __insertionAdapterOfTsubscribe;

  // Replace-on-conflict insert used only by insertAllSubscriptions, where a clashing row
  // overwrites the stored one.
  private final EntityInsertionAdapter<Tsubscribe> __insertionAdapterOfTsubscribe_1;

  // Update adapter that finds the row by the entity's id.
  private final EntityDeletionOrUpdateAdapter<Tsubscribe> __updateAdapterOfTsubscribe;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionsForUser;

  // Update statement that sets type1 and price1 on every row with a given materialid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMaterialType;

  public TsubscribeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTsubscribe = new EntityInsertionAdapter<Tsubscribe>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so an entity without an id is inserted with
        // none, while a nonzero id such as 42 is written as 42.
        return "INSERT OR ABORT INTO `Tsubscribe` (`id`,`userid`,`materialid`,`type1`,`price1`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tsubscribe value) {
        // Placeholders follow the column list: 1 id, 2 userid, 3 materialid, 4 type1, 5 price1.
        // Nullable fields bind SQL NULL when absent, and Integer fields are unboxed only after
        // their null check.
        stmt.bindLong(1, value.getId());
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getMaterialid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMaterialid());
        }
        if (value.getType1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType1());
        }
        if (value.getPrice1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice1());
        }
      }
    };
    this.__insertionAdapterOfTsubscribe_1 = new EntityInsertionAdapter<Tsubscribe>(__db) {
      @Override
      protected String createQuery() {
        // The binding is the same as in the abort adapter, and only the conflict clause differs. A
        // batch holding rows that are already stored therefore replaces them instead of throwing.
        return "INSERT OR REPLACE INTO `Tsubscribe` (`id`,`userid`,`materialid`,`type1`,`price1`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tsubscribe value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getMaterialid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMaterialid());
        }
        if (value.getType1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType1());
        }
        if (value.getPrice1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice1());
        }
      }
    };
    this.__updateAdapterOfTsubscribe = new EntityDeletionOrUpdateAdapter<Tsubscribe>(__db) {
      @Override
      protected String createQuery() {
        // Both SET and WHERE use the entity's id, so the row is located by its current id and id
        // is rewritten to that same value.
        return "UPDATE OR ABORT `Tsubscribe` SET `id` = ?,`userid` = ?,`materialid` = ?,`type1` = ?,`price1` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tsubscribe value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getMaterialid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMaterialid());
        }
        if (value.getType1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType1());
        }
        if (value.getPrice1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice1());
        }
        // Index 6 fills the WHERE clause. With id 9, the row whose id is 9 is updated; if no such
        // row exists, nothing changes and no error is raised.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so deleteAll removes every subscription row.
        final String _query = "DELETE FROM Tsubscribe ";
        return _query;
      }
    };
    // This is the same unfiltered delete held as a separate shared statement, so the two methods
    // never wait on one cached instance.
    this.__preparedStmtOfDeleteSubscriptionsForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tsubscribe";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMaterialType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is matched on materialid, not on id. For example, materialid 12 updates every
        // subscription to material 12, whichever user holds it.
        final String _query = "UPDATE Tsubscribe SET type1 = ?, price1 = ? WHERE materialid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Tsubscribe subscription,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTsubscribe.insert(subscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<Tsubscribe> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTsubscribe.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllSubscriptions(final List<Tsubscribe> subscriptions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTsubscribe_1.insert(subscriptions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Tsubscribe subscription,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTsubscribe.handle(subscription);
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
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so a failing delete or commit still returns it.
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
  public Object deleteSubscriptionsForUser(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriptionsForUser.acquire();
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
          __preparedStmtOfDeleteSubscriptionsForUser.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void updateMaterialType(final int materialid, final String type1, final String price) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMaterialType.acquire();
    int _argIndex = 1;
    if (type1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type1);
    }
    _argIndex = 2;
    if (price == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, price);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, materialid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMaterialType.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Tsubscribe>> getAllsubscribe() {
    final String _sql = "SELECT * FROM Tsubscribe";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tsubscribe"}, false, new Callable<List<Tsubscribe>>() {
      @Override
      public List<Tsubscribe> call() throws Exception {
        // The query is bound once, outside the Callable, and the same object is re-executed on
        // every refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfMaterialid = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
          final int _cursorIndexOfPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price1");
          final List<Tsubscribe> _result = new ArrayList<Tsubscribe>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tsubscribe _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
            }
            final Integer _tmpMaterialid;
            if (_cursor.isNull(_cursorIndexOfMaterialid)) {
              _tmpMaterialid = null;
            } else {
              _tmpMaterialid = _cursor.getInt(_cursorIndexOfMaterialid);
            }
            final String _tmpType1;
            if (_cursor.isNull(_cursorIndexOfType1)) {
              _tmpType1 = null;
            } else {
              _tmpType1 = _cursor.getString(_cursorIndexOfType1);
            }
            final String _tmpPrice1;
            if (_cursor.isNull(_cursorIndexOfPrice1)) {
              _tmpPrice1 = null;
            } else {
              _tmpPrice1 = _cursor.getString(_cursorIndexOfPrice1);
            }
            _item = new Tsubscribe(_tmpId,_tmpUserid,_tmpMaterialid,_tmpType1,_tmpPrice1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query object must survive for the next
          // refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable is finalized, since every invalidation
        // re-runs it. Releasing it after the first run, as the blocking readers do, would leave
        // later refreshes with a returned query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Tsubscribe>> getSubscriptionsForUser(final int userId) {
    final String _sql = "SELECT * FROM Tsubscribe WHERE userid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tsubscribe"}, false, new Callable<List<Tsubscribe>>() {
      @Override
      public List<Tsubscribe> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfMaterialid = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
          final int _cursorIndexOfPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price1");
          final List<Tsubscribe> _result = new ArrayList<Tsubscribe>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tsubscribe _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
            }
            final Integer _tmpMaterialid;
            if (_cursor.isNull(_cursorIndexOfMaterialid)) {
              _tmpMaterialid = null;
            } else {
              _tmpMaterialid = _cursor.getInt(_cursorIndexOfMaterialid);
            }
            final String _tmpType1;
            if (_cursor.isNull(_cursorIndexOfType1)) {
              _tmpType1 = null;
            } else {
              _tmpType1 = _cursor.getString(_cursorIndexOfType1);
            }
            final String _tmpPrice1;
            if (_cursor.isNull(_cursorIndexOfPrice1)) {
              _tmpPrice1 = null;
            } else {
              _tmpPrice1 = _cursor.getString(_cursorIndexOfPrice1);
            }
            _item = new Tsubscribe(_tmpId,_tmpUserid,_tmpMaterialid,_tmpType1,_tmpPrice1);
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

  @Override
  public String get_material_by_id(final int materialid) {
    final String _sql = "select type1 from Tsubscribe where materialid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public String get_price_by_id(final int materialid) {
    final String _sql = "select price1 from Tsubscribe where materialid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public List<SubscriptionWithMaterial> getSubscriptionsWithMaterialName(final int userId) {
    // Only Tsubscribe supplies an id column, so looking up id by name is unambiguous. Also
    // selecting Tmaterial.id would give two columns called id.
    final String _sql = "SELECT tsubscribe.*, Tmaterial.material_name, Tmaterial.year1 FROM Tsubscribe INNER JOIN Tmaterial ON Tsubscribe.materialid = Tmaterial.id WHERE Tsubscribe.userid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
        final int _cursorIndexOfMaterialid = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid");
        final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
        final int _cursorIndexOfPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "price1");
        final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
        final int _cursorIndexOfYear1 = CursorUtil.getColumnIndexOrThrow(_cursor, "year1");
        final List<SubscriptionWithMaterial> _result = new ArrayList<SubscriptionWithMaterial>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SubscriptionWithMaterial _item;
          final String _tmpMaterialName;
          if (_cursor.isNull(_cursorIndexOfMaterialName)) {
            _tmpMaterialName = null;
          } else {
            _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
          }
          final int _tmpYear1;
          // year1 is read as a primitive int with no isNull check, unlike material_name.
          _tmpYear1 = _cursor.getInt(_cursorIndexOfYear1);
          final Tsubscribe _tmpSubscribe;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Integer _tmpUserid;
          if (_cursor.isNull(_cursorIndexOfUserid)) {
            _tmpUserid = null;
          } else {
            _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
          }
          final Integer _tmpMaterialid;
          if (_cursor.isNull(_cursorIndexOfMaterialid)) {
            _tmpMaterialid = null;
          } else {
            _tmpMaterialid = _cursor.getInt(_cursorIndexOfMaterialid);
          }
          final String _tmpType1;
          if (_cursor.isNull(_cursorIndexOfType1)) {
            _tmpType1 = null;
          } else {
            _tmpType1 = _cursor.getString(_cursorIndexOfType1);
          }
          final String _tmpPrice1;
          if (_cursor.isNull(_cursorIndexOfPrice1)) {
            _tmpPrice1 = null;
          } else {
            _tmpPrice1 = _cursor.getString(_cursorIndexOfPrice1);
          }
          // The subscription columns are rebuilt into a Tsubscribe, which is then wrapped together
          // with the material name and year.
          _tmpSubscribe = new Tsubscribe(_tmpId,_tmpUserid,_tmpMaterialid,_tmpType1,_tmpPrice1);
          _item = new SubscriptionWithMaterial(_tmpSubscribe,_tmpMaterialName,_tmpYear1);
          _result.add(_item);
        }
        // Reached only after every row is mapped without throwing. If mapping fails,
        // endTransaction in the outer finally ends the transaction without marking it successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Empty, because every column maps directly to String, int or Integer and no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
