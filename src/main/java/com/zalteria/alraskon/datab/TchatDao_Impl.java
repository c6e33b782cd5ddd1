/*
 * Stores, updates and reads chat messages in the SQLite table Tchat through Room. The constructor
 * compiles two insert adapters that differ only in conflict handling, one update adapter keyed on
 * id, and three reusable statements: delete by id, delete by mes_id, and set status by mes_id.
 * Every write is a suspending call that CoroutinesRoom runs as a callable. That callable acquires
 * its adapter or statement, does the work in a begin, mark-successful, end transaction, and
 * releases the statement. getAllMessages returns a LiveData that reruns one filtered, time-ordered
 * SELECT whenever Tchat changes, so writes through the other methods reach observers without
 * further calls.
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
public final class TchatDao_Impl implements TchatDao {
  // Database that owns every adapter and statement below; all transactions run on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter used by insert and insertMessages, so a conflicting row is replaced
  // by the new one.
  private final EntityInsertionAdapter<Tchat> __insertionAdapterOfTchat;

  // INSERT OR ABORT adapter used only by insertMessage, so a conflict fails the insert instead of
  // replacing the stored row.
  private final EntityInsertionAdapter<Tchat> __insertionAdapterOfTchat_1;

  // Update adapter that matches rows on id; updateMessage uses it.
  private final EntityDeletionOrUpdateAdapter<Tchat> __updateAdapterOfTchat;

  // Deletes by the id column; deleteMessage uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  // Deletes every row whose mes_id matches; deleteMessageByMesId uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByMesId;

  // Sets status on every row sharing one mes_id; updateStatus uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public TchatDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTchat = new EntityInsertionAdapter<Tchat>(__db) {
      @Override
      protected String createQuery() {
        // nullif maps an id of 0 to NULL so the database picks the key; any other id is kept, and
        // OR REPLACE overwrites a row that conflicts with it.
        return "INSERT OR REPLACE INTO `Tchat` (`id`,`text1`,`sender`,`time1`,`is_reply`,`replied_message`,`type`,`unit_num`,`status`,`is_deleted`,`mes_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tchat value) {
        // Positions 1 to 11 follow the column list. is_reply (5) and is_deleted (10) are primitive
        // ints bound directly, while the other fields become SQL NULL when null.
        stmt.bindLong(1, value.getId());
        if (value.getText1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText1());
        }
        if (value.getSender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSender());
        }
        if (value.getTime1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime1());
        }
        stmt.bindLong(5, value.is_reply());
        if (value.getReplied_message() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReplied_message());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getUnit_num() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit_num());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        stmt.bindLong(10, value.is_deleted());
        if (value.getMes_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMes_id());
        }
      }
    };
    this.__insertionAdapterOfTchat_1 = new EntityInsertionAdapter<Tchat>(__db) {
      @Override
      protected String createQuery() {
        // The column list and binding match the adapter above, and only OR ABORT differs. On a
        // constraint conflict the statement fails and nothing is written.
        return "INSERT OR ABORT INTO `Tchat` (`id`,`text1`,`sender`,`time1`,`is_reply`,`replied_message`,`type`,`unit_num`,`status`,`is_deleted`,`mes_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tchat value) {
        stmt.bindLong(1, value.getId());
        if (value.getText1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText1());
        }
        if (value.getSender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSender());
        }
        if (value.getTime1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime1());
        }
        stmt.bindLong(5, value.is_reply());
        if (value.getReplied_message() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReplied_message());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getUnit_num() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit_num());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        stmt.bindLong(10, value.is_deleted());
        if (value.getMes_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMes_id());
        }
      }
    };
    this.__updateAdapterOfTchat = new EntityDeletionOrUpdateAdapter<Tchat>(__db) {
      @Override
      protected String createQuery() {
        // id appears twice: position 1 sets it and position 12 selects the row. Both come from
        // getId, so the key never changes, and a message whose id is not stored updates no row.
        return "UPDATE OR ABORT `Tchat` SET `id` = ?,`text1` = ?,`sender` = ?,`time1` = ?,`is_reply` = ?,`replied_message` = ?,`type` = ?,`unit_num` = ?,`status` = ?,`is_deleted` = ?,`mes_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tchat value) {
        stmt.bindLong(1, value.getId());
        if (value.getText1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText1());
        }
        if (value.getSender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSender());
        }
        if (value.getTime1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime1());
        }
        stmt.bindLong(5, value.is_reply());
        if (value.getReplied_message() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReplied_message());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getUnit_num() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit_num());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        stmt.bindLong(10, value.is_deleted());
        if (value.getMes_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMes_id());
        }
        // This binds the 12th placeholder, the WHERE id that picks the row to overwrite.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tchat WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessageByMesId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tchat WHERE mes_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Tchat SET status = ? WHERE mes_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Tchat message, final Continuation<? super Unit> $completion) {
    // Plain insert goes through the OR REPLACE adapter, so calling it twice with the same stored
    // id leaves one row holding the second message.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTchat.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMessage(final Tchat message, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With OR ABORT, a conflict throws out of insert, setTransactionSuccessful is skipped,
          // and endTransaction rolls the write back. The exception then surfaces to the suspending
          // caller.
          __insertionAdapterOfTchat_1.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMessages(final List<Tchat> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction. If the second of three messages throws, the
          // first is rolled back too and none are stored.
          __insertionAdapterOfTchat.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMessage(final Tchat message, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one message; an id that is not in the table simply
          // changes nothing.
          __updateAdapterOfTchat.handle(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMessage(final String messageId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement comes from the shared pool and is released in the outer finally even if
        // the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        int _argIndex = 1;
        // A null messageId is bound as NULL, which matches no row because id = NULL is never true.
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageId);
        }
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
          __preparedStmtOfDeleteMessage.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMessageByMesId(final String mesId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByMesId.acquire();
        int _argIndex = 1;
        // mesId is bound without the null branch used in deleteMessage, so a null here is not
        // turned into SQL NULL.
        _stmt.bindString(_argIndex, mesId);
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
          // Release returns the statement to the pool for the next deleteMessageByMesId call.
          __preparedStmtOfDeleteMessageByMesId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatus(final String mesId, final String status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // Binding order follows the placeholders: position 1 is the new status and position 2 the
        // mes_id filter. Swapping them would write the message id into status. Every row sharing
        // that mes_id gets the new status.
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        _stmt.bindString(_argIndex, mesId);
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
          // Released in the outer finally so a failed update still frees the pooled statement.
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Tchat>> getAllMessages(final String type1, final String unit_num1) {
    // Rows are ordered by the stored time1 value. When that value is text, it compares character
    // by character, so "10:05" sorts before "9:30".
    final String _sql = "SELECT * FROM Tchat WHERE type = ? AND unit_num = ? ORDER BY time1 ASC";
    // Acquired with two argument slots, one for type and one for unit_num.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Each filter bound as NULL matches no row, so a null type1 or unit_num1 yields an empty list.
    if (type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type1);
    }
    _argIndex = 2;
    if (unit_num1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unit_num1);
    }
    // The query reruns after any write to Tchat, including the inserts, updates, deletes and
    // status changes in this class, even when the changed row has another type or unit_num.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Tchat"}, false, new Callable<List<Tchat>>() {
      @Override
      public List<Tchat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "time1");
          final int _cursorIndexOfIsReply = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reply");
          final int _cursorIndexOfRepliedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "replied_message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfMesId = CursorUtil.getColumnIndexOrThrow(_cursor, "mes_id");
          // getCount presizes the list; no matching rows give an empty list rather than null.
          final List<Tchat> _result = new ArrayList<Tchat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tchat _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpText1;
            if (_cursor.isNull(_cursorIndexOfText1)) {
              _tmpText1 = null;
            } else {
              _tmpText1 = _cursor.getString(_cursorIndexOfText1);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpTime1;
            if (_cursor.isNull(_cursorIndexOfTime1)) {
              _tmpTime1 = null;
            } else {
              _tmpTime1 = _cursor.getString(_cursorIndexOfTime1);
            }
            final int _tmpIs_reply;
            // is_reply is read with getInt and no null check, matching its primitive binding in
            // the adapters; is_deleted below is read the same way.
            _tmpIs_reply = _cursor.getInt(_cursorIndexOfIsReply);
            final String _tmpReplied_message;
            if (_cursor.isNull(_cursorIndexOfRepliedMessage)) {
              _tmpReplied_message = null;
            } else {
              _tmpReplied_message = _cursor.getString(_cursorIndexOfRepliedMessage);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUnit_num;
            if (_cursor.isNull(_cursorIndexOfUnitNum)) {
              _tmpUnit_num = null;
            } else {
              _tmpUnit_num = _cursor.getString(_cursorIndexOfUnitNum);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpIs_deleted;
            _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final String _tmpMes_id;
            if (_cursor.isNull(_cursorIndexOfMesId)) {
              _tmpMes_id = null;
            } else {
              _tmpMes_id = _cursor.getString(_cursorIndexOfMesId);
            }
            // Arguments follow the table's column order, the same order the insert and update
            // statements bind.
            _item = new Tchat(_tmpId,_tmpText1,_tmpSender,_tmpTime1,_tmpIs_reply,_tmpReplied_message,_tmpType,_tmpUnit_num,_tmpStatus,_tmpIs_deleted,_tmpMes_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, because the
        // LiveData may rerun the query until then.
        _statement.release();
      }
    });
  }

  // The list is empty because every Tchat column maps directly to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
