/*
 * Stores and reads notification rows in the Tnotif table through Room. The constructor compiles
 * one insert adapter and one shared delete statement, and later calls reuse both. The suspending
 * write methods hand their work to CoroutinesRoom, which runs it inside a transaction and resumes
 * the caller through the Continuation. The blocking readers getnotfByuserid, getnotf and
 * getMaxNotif query on the calling thread. getUniqueSubscribedCategoryIds and getAll_notf run
 * their cursor work through CoroutinesRoom with a cancellation signal. Each reader closes its
 * cursor and returns its pooled query in a finally block.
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
public final class TnotifDao_Impl implements TnotifDao {
  // Database every statement runs against; its transaction calls bracket each write, so a write
  // that throws is rolled back.
  private final RoomDatabase __db;

  // Insert adapter shared by insertnotf and insertAll_notf; it compiles the INSERT once and binds
  // each Tnotif of a list in turn.
  private final EntityInsertionAdapter<Tnotif> __insertionAdapterOfTnotif;

  // Unfiltered delete statement that deletenotif acquires and releases on every call, so the
  // compiled SQL is reused when no other call holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeletenotif;

  public TnotifDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTnotif = new EntityInsertionAdapter<Tnotif>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: an incoming row that clashes with a stored row on a uniqueness constraint
        // replaces that row instead of throwing, so a batch that resends rows already stored still
        // succeeds.
        return "INSERT OR REPLACE INTO `Tnotif` (`id`,`title`,`body`,`url1`,`user_id`,`ashtrak`,`note1`,`user_type`,`showing`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tnotif value) {
        // Placeholder numbers follow the column list in the query (1 id, 2 title, 3 body, up to 9
        // showing), and reordering one side without the other writes values into the wrong
        // columns. id is bound with no null check, while every other field binds SQL NULL when
        // absent.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getUrl1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl1());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          // user_id is an Integer, so it is unboxed for bindLong only after the null check;
          // unboxing a null would throw.
          stmt.bindLong(5, value.getUser_id());
        }
        if (value.getAshtrak() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAshtrak());
        }
        if (value.getNote1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote1());
        }
        if (value.getUser_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_type());
        }
        if (value.getShowing() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getShowing());
        }
      }
    };
    // There is no WHERE clause, so deletenotif empties the whole table.
    this.__preparedStmtOfDeletenotif = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tnotif";
        return _query;
      }
    };
  }

  @Override
  public Object insertnotf(final List<Tnotif> notif, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTnotif.insert(notif);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll_notif(final List<Tnotif> works,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTnotif.insert(works);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletenotif(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it returns to the cache even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletenotif.acquire();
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
          __preparedStmtOfDeletenotif.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<Tnotif> getnotfByuserid(final int user_id) {
    final String _sql = "SELECT * FROM Tnotif  WHERE user_id = ? OR  user_id = 0  ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    // Guards this blocking query against running inside a suspending Room transaction, which Room
    // reports as an error.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and the null cancellation signal means this
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop. A missing column throws instead of
      // reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAshtrak = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak");
      final int _cursorIndexOfNote1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note1");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfShowing = CursorUtil.getColumnIndexOrThrow(_cursor, "showing");
      // getCount presizes the list; an empty table yields an empty list, not null.
      final List<Tnotif> _result = new ArrayList<Tnotif>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tnotif _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpUrl1;
        if (_cursor.isNull(_cursorIndexOfUrl1)) {
          _tmpUrl1 = null;
        } else {
          _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
        }
        final Integer _tmpUser_id;
        // Each nullable column is checked with isNull first so that a stored NULL becomes Java
        // null; for the Integer fields, getInt alone could not reliably tell NULL from a stored 0.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpAshtrak;
        if (_cursor.isNull(_cursorIndexOfAshtrak)) {
          _tmpAshtrak = null;
        } else {
          _tmpAshtrak = _cursor.getString(_cursorIndexOfAshtrak);
        }
        final String _tmpNote1;
        if (_cursor.isNull(_cursorIndexOfNote1)) {
          _tmpNote1 = null;
        } else {
          _tmpNote1 = _cursor.getString(_cursorIndexOfNote1);
        }
        final String _tmpUser_type;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUser_type = null;
        } else {
          _tmpUser_type = _cursor.getString(_cursorIndexOfUserType);
        }
        final Integer _tmpShowing;
        if (_cursor.isNull(_cursorIndexOfShowing)) {
          _tmpShowing = null;
        } else {
          _tmpShowing = _cursor.getInt(_cursorIndexOfShowing);
        }
        // Arguments are passed in the order of the Tnotif constructor's parameters, which differs
        // from no column here; adding a column means changing both the lookups above and this
        // call.
        _item = new Tnotif(_tmpId,_tmpTitle,_tmpBody,_tmpUrl1,_tmpUser_id,_tmpAshtrak,_tmpNote1,_tmpUser_type,_tmpShowing);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled query in finally keeps both from leaking when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Tnotif> getnotf() {
    final String _sql = "SELECT * FROM Tnotif   ORDER BY id DESC";
    // 0 arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAshtrak = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak");
      final int _cursorIndexOfNote1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note1");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfShowing = CursorUtil.getColumnIndexOrThrow(_cursor, "showing");
      final List<Tnotif> _result = new ArrayList<Tnotif>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tnotif _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpUrl1;
        if (_cursor.isNull(_cursorIndexOfUrl1)) {
          _tmpUrl1 = null;
        } else {
          _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpAshtrak;
        if (_cursor.isNull(_cursorIndexOfAshtrak)) {
          _tmpAshtrak = null;
        } else {
          _tmpAshtrak = _cursor.getString(_cursorIndexOfAshtrak);
        }
        final String _tmpNote1;
        if (_cursor.isNull(_cursorIndexOfNote1)) {
          _tmpNote1 = null;
        } else {
          _tmpNote1 = _cursor.getString(_cursorIndexOfNote1);
        }
        final String _tmpUser_type;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUser_type = null;
        } else {
          _tmpUser_type = _cursor.getString(_cursorIndexOfUserType);
        }
        final Integer _tmpShowing;
        if (_cursor.isNull(_cursorIndexOfShowing)) {
          _tmpShowing = null;
        } else {
          _tmpShowing = _cursor.getInt(_cursorIndexOfShowing);
        }
        _item = new Tnotif(_tmpId,_tmpTitle,_tmpBody,_tmpUrl1,_tmpUser_id,_tmpAshtrak,_tmpNote1,_tmpUser_type,_tmpShowing);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getUniqueSubscribedCategoryIds(final int userId,
      final Continuation<? super List<Integer>> $completion) {
    final String _sql = "SELECT DISTINCT ashtrak  FROM Tnotif WHERE user_id = ?  OR  user_id = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The statement is bound here, before dispatch, so the Callable only runs it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // Column 0 is the only selected column; isNull keeps a stored NULL as a null element.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released inside the Callable, after it has actually run, because the
          // dispatched work still needs it after this method returns.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll_notf(final Continuation<? super List<Tnotif>> $completion) {
    final String _sql = "SELECT * FROM Tnotif";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction (false), and the cancellation signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tnotif>>() {
      @Override
      public List<Tnotif> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAshtrak = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak");
          final int _cursorIndexOfNote1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note1");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfShowing = CursorUtil.getColumnIndexOrThrow(_cursor, "showing");
          final List<Tnotif> _result = new ArrayList<Tnotif>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tnotif _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            final Integer _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpAshtrak;
            if (_cursor.isNull(_cursorIndexOfAshtrak)) {
              _tmpAshtrak = null;
            } else {
              _tmpAshtrak = _cursor.getString(_cursorIndexOfAshtrak);
            }
            final String _tmpNote1;
            if (_cursor.isNull(_cursorIndexOfNote1)) {
              _tmpNote1 = null;
            } else {
              _tmpNote1 = _cursor.getString(_cursorIndexOfNote1);
            }
            final String _tmpUser_type;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUser_type = null;
            } else {
              _tmpUser_type = _cursor.getString(_cursorIndexOfUserType);
            }
            final Integer _tmpShowing;
            if (_cursor.isNull(_cursorIndexOfShowing)) {
              _tmpShowing = null;
            } else {
              _tmpShowing = _cursor.getInt(_cursorIndexOfShowing);
            }
            _item = new Tnotif(_tmpId,_tmpTitle,_tmpBody,_tmpUrl1,_tmpUser_id,_tmpAshtrak,_tmpNote1,_tmpUser_type,_tmpShowing);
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
  public int getMaxNotif() {
    final String _sql = "SELECT MAX(id) FROM Tnotif";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  // Empty, because every column maps directly to String, int or Integer and no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
