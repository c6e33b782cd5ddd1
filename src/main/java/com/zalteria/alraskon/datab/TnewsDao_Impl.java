/*
 * Stores and reads Tnews rows, each an int id plus seven nullable text columns, through Room. One
 * insert adapter that replaces on conflict serves both insert methods, and one shared statement
 * clears the table. Two calling styles sit side by side. insertnews and getnewsBytype block the
 * calling thread and run directly. insertAll_news, deletenews and getAll_news are Kotlin suspend
 * functions that return Object, deliver their value through the Continuation and run through
 * CoroutinesRoom.execute, inside a transaction for writes. Both read paths map each cursor row to
 * a Tnews in the same column order, so changing the entity's fields means updating the INSERT, the
 * binder and both mappers together.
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
public final class TnewsDao_Impl implements TnewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tnews> __insertionAdapterOfTnews;

  private final SharedSQLiteStatement __preparedStmtOfDeletenews;

  public TnewsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTnews = new EntityInsertionAdapter<Tnews>(__db) {
      @Override
      protected String createQuery() {
        // The eight placeholders line up with the column list, so bind positions 1 to 8 must
        // follow this exact order; a row that conflicts on a unique or primary key is replaced as
        // a whole.
        return "INSERT OR REPLACE INTO `Tnews` (`id`,`title`,`body`,`text`,`note1`,`type1`,`ashtrak`,`url1`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tnews value) {
        // Each text field is checked on its own: null goes through bindNull because bindString
        // does not accept null, while an empty string is stored as an empty string, so the two
        // stay distinct when read back.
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
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getNote1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote1());
        }
        if (value.getType1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType1());
        }
        if (value.getAshtrak() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAshtrak());
        }
        if (value.getUrl1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl1());
        }
      }
    };
    // A single compiled DELETE with no WHERE clause, reused across calls through acquire and
    // release; running it empties Tnews.
    this.__preparedStmtOfDeletenews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tnews";
        return _query;
      }
    };
  }

  @Override
  public void insertnews(final List<Tnews> materials) {
    // Throws when called inside an active suspending Room transaction, because this method runs
    // its own blocking transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: an exception on any row skips setTransactionSuccessful, and
    // endTransaction then rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTnews.insert(materials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll_news(final List<Tnews> works,
      final Continuation<? super Unit> $completion) {
    // Same insert as insertnews, but passing true to CoroutinesRoom.execute runs it as a
    // transaction for coroutines and suspends the caller until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTnews.insert(works);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletenews(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // the shared DELETE is handed back even when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletenews.acquire();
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
          __preparedStmtOfDeletenews.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll_news(final Continuation<? super List<Tnews>> $completion) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them and callers
    // should not rely on it.
    final String _sql = "SELECT * FROM Tnews";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tnews>>() {
      @Override
      public List<Tnews> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once by column name, so the mapping does not depend on the
          // table's column order; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfNote1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note1");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
          final int _cursorIndexOfAshtrak = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak");
          final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
          final List<Tnews> _result = new ArrayList<Tnews>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tnews _item;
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
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpNote1;
            if (_cursor.isNull(_cursorIndexOfNote1)) {
              _tmpNote1 = null;
            } else {
              _tmpNote1 = _cursor.getString(_cursorIndexOfNote1);
            }
            final String _tmpType1;
            if (_cursor.isNull(_cursorIndexOfType1)) {
              _tmpType1 = null;
            } else {
              _tmpType1 = _cursor.getString(_cursorIndexOfType1);
            }
            final String _tmpAshtrak;
            if (_cursor.isNull(_cursorIndexOfAshtrak)) {
              _tmpAshtrak = null;
            } else {
              _tmpAshtrak = _cursor.getString(_cursorIndexOfAshtrak);
            }
            final String _tmpUrl1;
            if (_cursor.isNull(_cursorIndexOfUrl1)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
            }
            // Constructor arguments follow the same order as the INSERT columns: id, title, body,
            // text, note1, type1, ashtrak, url1.
            _item = new Tnews(_tmpId,_tmpTitle,_tmpBody,_tmpText,_tmpNote1,_tmpType1,_tmpAshtrak,_tmpUrl1);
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
  public List<Tnews> getnewsBytype(final String type) {
    // Runs synchronously on the calling thread and binds the filter before the query runs. A null
    // type binds NULL, and because type1 = NULL is never true in SQL, it returns an empty list
    // even when rows have a NULL type1.
    final String _sql = "SELECT * FROM Tnews  WHERE type1 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The same guard as in insertnews, applied here to a blocking read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfNote1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note1");
      final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
      final int _cursorIndexOfAshtrak = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      // Capacity is the number of matched rows; no match gives an empty list, never null.
      final List<Tnews> _result = new ArrayList<Tnews>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tnews _item;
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
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpNote1;
        if (_cursor.isNull(_cursorIndexOfNote1)) {
          _tmpNote1 = null;
        } else {
          _tmpNote1 = _cursor.getString(_cursorIndexOfNote1);
        }
        final String _tmpType1;
        if (_cursor.isNull(_cursorIndexOfType1)) {
          _tmpType1 = null;
        } else {
          _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        }
        final String _tmpAshtrak;
        if (_cursor.isNull(_cursorIndexOfAshtrak)) {
          _tmpAshtrak = null;
        } else {
          _tmpAshtrak = _cursor.getString(_cursorIndexOfAshtrak);
        }
        final String _tmpUrl1;
        if (_cursor.isNull(_cursorIndexOfUrl1)) {
          _tmpUrl1 = null;
        } else {
          _tmpUrl1 = _cursor.getString(_cursorIndexOfUrl1);
        }
        _item = new Tnews(_tmpId,_tmpTitle,_tmpBody,_tmpText,_tmpNote1,_tmpType1,_tmpAshtrak,_tmpUrl1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
