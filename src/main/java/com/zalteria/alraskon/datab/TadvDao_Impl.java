/*
 * Stores and reads Tadv rows through Room, using the RoomDatabase passed to the constructor. The
 * constructor prepares one INSERT OR REPLACE adapter and one shared DELETE statement, and
 * insertAdv and deleteAllAdv reuse them on every call. getAllAdv builds its query on each call.
 * All three are suspend functions run through CoroutinesRoom.execute: the writes run inside a
 * transaction, and the read carries a cancellation signal so that cancelling the coroutine also
 * stops the query.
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
public final class TadvDao_Impl implements TadvDao {
  // The one database every statement here runs on; the adapter and the shared statement are built
  // against it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tadv> __insertionAdapterOfTadv;

  // Compiled once and lent out by acquire. Each call hands it back with release so that later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdv;

  public TadvDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTadv = new EntityInsertionAdapter<Tadv>(__db) {
      @Override
      protected String createQuery() {
        // nullif sends NULL instead of an id of 0, leaving that value to the database. Any other
        // id, e.g. 5, is written as is, and OR REPLACE deletes an existing row that clashes with
        // the new one on a unique column before inserting.
        return "INSERT OR REPLACE INTO `Tadv` (`id`,`title`,`description`,`image_path`,`note`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tadv value) {
        // Indexes are 1-based and follow the column list above. id is bound with no null check;
        // each text field binds NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage_path() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage_path());
        }
        if (value.getNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAdv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tadv";
        return _query;
      }
    };
  }

  @Override
  public Object insertAdv(final Tadv adv, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, endTransaction runs without setTransactionSuccessful and the write
        // is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTadv.insert(adv);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllAdv(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction opens and released in the outer finally, so it is
        // returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdv.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every Tadv row; on an empty table nothing changes and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAdv.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllAdv(final Continuation<? super List<Tadv>> $completion) {
    // The SQL has no parameters, hence the 0 passed to acquire.
    final String _sql = "select * from Tadv";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tadv>>() {
      @Override
      public List<Tadv> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop, so the column order of SELECT *
          // does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          // Sized to the row count. An empty table gives an empty list, never null.
          final List<Tadv> _result = new ArrayList<Tadv>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tadv _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // Each text column is checked with isNull first, so a NULL stays null in Tadv instead
            // of being read as text.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage_path;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImage_path = null;
            } else {
              _tmpImage_path = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item = new Tadv(_tmpId,_tmpTitle,_tmpDescription,_tmpImage_path,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Nothing in this DAO needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
