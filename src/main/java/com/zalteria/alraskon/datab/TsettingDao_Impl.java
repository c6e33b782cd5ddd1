/*
 * Implements the TsettingDao calls against a Room database that holds a Tsetting table and a
 * Tsubscribe table. The five write methods are suspending calls. Each one wraps its work in a
 * Callable, hands it to CoroutinesRoom.execute, and opens its own transaction inside it. Reads
 * come in two forms. getAllsetting returns a LiveData that reruns its query whenever Tsetting
 * changes. get_setting and get_max_offline block the calling thread and refuse to run inside a
 * suspending transaction. The constructor builds the insertion adapters and shared delete
 * statements once, and every call reuses them through the single RoomDatabase in __db.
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
 * Every method reads or writes through __db. The adapters and shared statements keep their SQL
 * fixed, so a call only binds values and executes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TsettingDao_Impl implements TsettingDao {
  // The database that every query, transaction and invalidation-tracker call goes through. It is
  // passed in by the caller and never replaced.
  private final RoomDatabase __db;

  // Writes Tsetting rows with INSERT OR REPLACE. Both insertAll and insert use it, so both follow
  // the same column binding.
  private final EntityInsertionAdapter<Tsetting> __insertionAdapterOfTsetting;

  // Writes Tsubscribe rows; only insertAllSubscriptions uses it.
  private final EntityInsertionAdapter<Tsubscribe> __insertionAdapterOfTsubscribe;

  // Reusable DELETE keyed by userid. Each call must acquire it, bind the user id and release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionsForUser;

  // Reusable statement that empties Tsetting only; Tsubscribe rows are untouched by it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TsettingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTsetting = new EntityInsertionAdapter<Tsetting>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, so an entity
        // built with id 0 is not stored under key 0. A non-zero id such as 5 goes in as given, and
        // OR REPLACE then overwrites a row it clashes with instead of failing.
        return "INSERT OR REPLACE INTO `Tsetting` (`id`,`ashtrak2`,`ashtrak3`,`ashtrak4`,`whatsapp_uuid`,`whatsapp_api`,`print_show`,`homework_show`,`uni_show`,`link_show`,`calc_show`,`version`,`version_url`,`max_offline_date`,`max_location_update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tsetting value) {
        // Placeholder positions 1 to 15 follow the column list in createQuery, so adding or
        // reordering a column means changing both in step. The id is a primitive and is always
        // bound; every other field binds SQL NULL when it is null.
        stmt.bindLong(1, value.getId());
        if (value.getAshtrak2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAshtrak2());
        }
        if (value.getAshtrak3() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAshtrak3());
        }
        if (value.getAshtrak4() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAshtrak4());
        }
        if (value.getWhatsapp_uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWhatsapp_uuid());
        }
        if (value.getWhatsapp_api() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhatsapp_api());
        }
        // The show flags and the two max values are Integer objects bound through bindLong, which
        // widens them without change. A null leaves the column NULL rather than 0.
        if (value.getPrint_show() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPrint_show());
        }
        if (value.getHomework_show() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHomework_show());
        }
        if (value.getUni_show() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUni_show());
        }
        if (value.getLink_show() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLink_show());
        }
        if (value.getCalc_show() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCalc_show());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersion());
        }
        if (value.getVersion_url() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersion_url());
        }
        if (value.getMax_offline_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMax_offline_date());
        }
        if (value.getMax_location_update() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMax_location_update());
        }
      }
    };
    this.__insertionAdapterOfTsubscribe = new EntityInsertionAdapter<Tsubscribe>(__db) {
      @Override
      protected String createQuery() {
        // Same id rule as the Tsetting insert: an id of 0 becomes NULL through nullif, and any
        // other id replaces a row it clashes with.
        return "INSERT OR REPLACE INTO `Tsubscribe` (`id`,`userid`,`materialid`,`type1`,`price1`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tsubscribe value) {
        // Positions 1 to 5 match the column list above. userid and materialid are boxed numbers
        // bound as longs, type1 and price1 are bound as text, and each binds NULL when missing.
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
    this.__preparedStmtOfDeleteSubscriptionsForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the userId passed to deleteSubscriptionsForUser; a user
        // with no rows makes this a no-op.
        final String _query = "DELETE FROM Tsubscribe WHERE userid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Tsetting row goes, whatever its id.
        final String _query = "DELETE FROM Tsetting";
        return _query;
      }
    };
  }

  // Suspends until the whole list is written. The Callable opens one transaction around the full
  // insert, so if any row throws, none of the list is kept. An empty list commits with no change.
  @Override
  public Object insertAll(final List<Tsetting> categories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returned. endTransaction in
        // finally then commits, or rolls back if an exception skipped that call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTsetting.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-row form of insertAll, with the same adapter, the same id and replace rules, and one
  // transaction for the one row.
  @Override
  public Object insert(final Tsetting category, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTsetting.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes every subscription in one transaction through the Tsubscribe adapter, and rows that
  // clash with a stored row replace it. Rows already stored for the same user stay unless they
  // clash; removing them is deleteSubscriptionsForUser's job.
  @Override
  public Object insertAllSubscriptions(final List<Tsubscribe> subscriptions,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTsubscribe.insert(subscriptions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every Tsubscribe row whose userid equals userId inside a transaction, leaving Tsetting
  // untouched.
  @Override
  public Object deleteSubscriptionsForUser(final int userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired per call and released in the outer finally, so it goes
        // back even when the delete or the transaction throws. Without the release it could not be
        // reused by later calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriptionsForUser.acquire();
        int _argIndex = 1;
        // userId is bound as a long at the only placeholder. For example, userId 42 runs DELETE
        // FROM Tsubscribe WHERE userid = 42.
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored; the call completes with Unit whether zero or
            // many rows went.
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
    }, continuation);
  }

  // Empties the Tsetting table in one transaction. Afterwards get_setting returns null,
  // get_max_offline returns 0 and observers of getAllsetting see an empty list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire/release pattern as deleteSubscriptionsForUser, with nothing to bind.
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
    }, continuation);
  }

  // Returns a LiveData whose Callable reruns the SELECT whenever the invalidation tracker reports
  // a change to Tsetting; changes to Tsubscribe alone do not trigger it. The false flag means the
  // query runs outside a transaction.
  @Override
  public LiveData<List<Tsetting>> getAllsetting() {
    final String _sql = "SELECT * FROM Tsetting";
    // The query object is acquired once and reused on every rerun. It is therefore released in
    // finalize, when the Callable itself is collected, rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tsetting"}, false, new Callable<List<Tsetting>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Tsetting> call() throws Exception {
        // Runs each time the LiveData refreshes. The cursor is closed in finally even if building
        // a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because the query uses SELECT *. A missing
          // column throws here instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAshtrak2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak2");
          final int _cursorIndexOfAshtrak3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak3");
          final int _cursorIndexOfAshtrak4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak4");
          final int _cursorIndexOfWhatsappUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_uuid");
          final int _cursorIndexOfWhatsappApi = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_api");
          final int _cursorIndexOfPrintShow = CursorUtil.getColumnIndexOrThrow(_cursor, "print_show");
          final int _cursorIndexOfHomeworkShow = CursorUtil.getColumnIndexOrThrow(_cursor, "homework_show");
          final int _cursorIndexOfUniShow = CursorUtil.getColumnIndexOrThrow(_cursor, "uni_show");
          final int _cursorIndexOfLinkShow = CursorUtil.getColumnIndexOrThrow(_cursor, "link_show");
          final int _cursorIndexOfCalcShow = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_show");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVersionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "version_url");
          final int _cursorIndexOfMaxOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_offline_date");
          final int _cursorIndexOfMaxLocationUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_update");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<Tsetting> _result = new ArrayList<Tsetting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tsetting _item;
            final int _tmpId;
            // id is read as a primitive int with no null check, matching the id that the insert
            // adapter always binds.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAshtrak2;
            if (_cursor.isNull(_cursorIndexOfAshtrak2)) {
              _tmpAshtrak2 = null;
            } else {
              _tmpAshtrak2 = _cursor.getString(_cursorIndexOfAshtrak2);
            }
            final String _tmpAshtrak3;
            if (_cursor.isNull(_cursorIndexOfAshtrak3)) {
              _tmpAshtrak3 = null;
            } else {
              _tmpAshtrak3 = _cursor.getString(_cursorIndexOfAshtrak3);
            }
            final String _tmpAshtrak4;
            if (_cursor.isNull(_cursorIndexOfAshtrak4)) {
              _tmpAshtrak4 = null;
            } else {
              _tmpAshtrak4 = _cursor.getString(_cursorIndexOfAshtrak4);
            }
            final String _tmpWhatsapp_uuid;
            if (_cursor.isNull(_cursorIndexOfWhatsappUuid)) {
              _tmpWhatsapp_uuid = null;
            } else {
              _tmpWhatsapp_uuid = _cursor.getString(_cursorIndexOfWhatsappUuid);
            }
            final String _tmpWhatsapp_api;
            if (_cursor.isNull(_cursorIndexOfWhatsappApi)) {
              _tmpWhatsapp_api = null;
            } else {
              _tmpWhatsapp_api = _cursor.getString(_cursorIndexOfWhatsappApi);
            }
            // Integer columns keep NULL as null, so a missing flag stays distinct from 0 in the
            // Tsetting handed back.
            final Integer _tmpPrint_show;
            if (_cursor.isNull(_cursorIndexOfPrintShow)) {
              _tmpPrint_show = null;
            } else {
              _tmpPrint_show = _cursor.getInt(_cursorIndexOfPrintShow);
            }
            final Integer _tmpHomework_show;
            if (_cursor.isNull(_cursorIndexOfHomeworkShow)) {
              _tmpHomework_show = null;
            } else {
              _tmpHomework_show = _cursor.getInt(_cursorIndexOfHomeworkShow);
            }
            final Integer _tmpUni_show;
            if (_cursor.isNull(_cursorIndexOfUniShow)) {
              _tmpUni_show = null;
            } else {
              _tmpUni_show = _cursor.getInt(_cursorIndexOfUniShow);
            }
            final Integer _tmpLink_show;
            if (_cursor.isNull(_cursorIndexOfLinkShow)) {
              _tmpLink_show = null;
            } else {
              _tmpLink_show = _cursor.getInt(_cursorIndexOfLinkShow);
            }
            final Integer _tmpCalc_show;
            if (_cursor.isNull(_cursorIndexOfCalcShow)) {
              _tmpCalc_show = null;
            } else {
              _tmpCalc_show = _cursor.getInt(_cursorIndexOfCalcShow);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpVersion_url;
            if (_cursor.isNull(_cursorIndexOfVersionUrl)) {
              _tmpVersion_url = null;
            } else {
              _tmpVersion_url = _cursor.getString(_cursorIndexOfVersionUrl);
            }
            final Integer _tmpMax_offline_date;
            if (_cursor.isNull(_cursorIndexOfMaxOfflineDate)) {
              _tmpMax_offline_date = null;
            } else {
              _tmpMax_offline_date = _cursor.getInt(_cursorIndexOfMaxOfflineDate);
            }
            final Integer _tmpMax_location_update;
            if (_cursor.isNull(_cursorIndexOfMaxLocationUpdate)) {
              _tmpMax_location_update = null;
            } else {
              _tmpMax_location_update = _cursor.getInt(_cursorIndexOfMaxLocationUpdate);
            }
            // Constructor arguments follow the same 15-column order as the insert binding, so the
            // two must change together.
            _item = new Tsetting(_tmpId,_tmpAshtrak2,_tmpAshtrak3,_tmpAshtrak4,_tmpWhatsapp_uuid,_tmpWhatsapp_api,_tmpPrint_show,_tmpHomework_show,_tmpUni_show,_tmpLink_show,_tmpCalc_show,_tmpVersion,_tmpVersion_url,_tmpMax_offline_date,_tmpMax_location_update);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Tsetting get_setting() {
    final String _sql = "SELECT * FROM Tsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects calls made from inside a suspending transaction, where this blocking read must not
    // run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAshtrak2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak2");
      final int _cursorIndexOfAshtrak3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak3");
      final int _cursorIndexOfAshtrak4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtrak4");
      final int _cursorIndexOfWhatsappUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_uuid");
      final int _cursorIndexOfWhatsappApi = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_api");
      final int _cursorIndexOfPrintShow = CursorUtil.getColumnIndexOrThrow(_cursor, "print_show");
      final int _cursorIndexOfHomeworkShow = CursorUtil.getColumnIndexOrThrow(_cursor, "homework_show");
      final int _cursorIndexOfUniShow = CursorUtil.getColumnIndexOrThrow(_cursor, "uni_show");
      final int _cursorIndexOfLinkShow = CursorUtil.getColumnIndexOrThrow(_cursor, "link_show");
      final int _cursorIndexOfCalcShow = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_show");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVersionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "version_url");
      final int _cursorIndexOfMaxOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_offline_date");
      final int _cursorIndexOfMaxLocationUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_update");
      final Tsetting _result;
      // Only the first row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAshtrak2;
        if (_cursor.isNull(_cursorIndexOfAshtrak2)) {
          _tmpAshtrak2 = null;
        } else {
          _tmpAshtrak2 = _cursor.getString(_cursorIndexOfAshtrak2);
        }
        final String _tmpAshtrak3;
        if (_cursor.isNull(_cursorIndexOfAshtrak3)) {
          _tmpAshtrak3 = null;
        } else {
          _tmpAshtrak3 = _cursor.getString(_cursorIndexOfAshtrak3);
        }
        final String _tmpAshtrak4;
        if (_cursor.isNull(_cursorIndexOfAshtrak4)) {
          _tmpAshtrak4 = null;
        } else {
          _tmpAshtrak4 = _cursor.getString(_cursorIndexOfAshtrak4);
        }
        final String _tmpWhatsapp_uuid;
        if (_cursor.isNull(_cursorIndexOfWhatsappUuid)) {
          _tmpWhatsapp_uuid = null;
        } else {
          _tmpWhatsapp_uuid = _cursor.getString(_cursorIndexOfWhatsappUuid);
        }
        final String _tmpWhatsapp_api;
        if (_cursor.isNull(_cursorIndexOfWhatsappApi)) {
          _tmpWhatsapp_api = null;
        } else {
          _tmpWhatsapp_api = _cursor.getString(_cursorIndexOfWhatsappApi);
        }
        final Integer _tmpPrint_show;
        if (_cursor.isNull(_cursorIndexOfPrintShow)) {
          _tmpPrint_show = null;
        } else {
          _tmpPrint_show = _cursor.getInt(_cursorIndexOfPrintShow);
        }
        final Integer _tmpHomework_show;
        if (_cursor.isNull(_cursorIndexOfHomeworkShow)) {
          _tmpHomework_show = null;
        } else {
          _tmpHomework_show = _cursor.getInt(_cursorIndexOfHomeworkShow);
        }
        final Integer _tmpUni_show;
        if (_cursor.isNull(_cursorIndexOfUniShow)) {
          _tmpUni_show = null;
        } else {
          _tmpUni_show = _cursor.getInt(_cursorIndexOfUniShow);
        }
        final Integer _tmpLink_show;
        if (_cursor.isNull(_cursorIndexOfLinkShow)) {
          _tmpLink_show = null;
        } else {
          _tmpLink_show = _cursor.getInt(_cursorIndexOfLinkShow);
        }
        final Integer _tmpCalc_show;
        if (_cursor.isNull(_cursorIndexOfCalcShow)) {
          _tmpCalc_show = null;
        } else {
          _tmpCalc_show = _cursor.getInt(_cursorIndexOfCalcShow);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpVersion_url;
        if (_cursor.isNull(_cursorIndexOfVersionUrl)) {
          _tmpVersion_url = null;
        } else {
          _tmpVersion_url = _cursor.getString(_cursorIndexOfVersionUrl);
        }
        final Integer _tmpMax_offline_date;
        if (_cursor.isNull(_cursorIndexOfMaxOfflineDate)) {
          _tmpMax_offline_date = null;
        } else {
          _tmpMax_offline_date = _cursor.getInt(_cursorIndexOfMaxOfflineDate);
        }
        final Integer _tmpMax_location_update;
        if (_cursor.isNull(_cursorIndexOfMaxLocationUpdate)) {
          _tmpMax_location_update = null;
        } else {
          _tmpMax_location_update = _cursor.getInt(_cursorIndexOfMaxLocationUpdate);
        }
        _result = new Tsetting(_tmpId,_tmpAshtrak2,_tmpAshtrak3,_tmpAshtrak4,_tmpWhatsapp_uuid,_tmpWhatsapp_api,_tmpPrint_show,_tmpHomework_show,_tmpUni_show,_tmpLink_show,_tmpCalc_show,_tmpVersion,_tmpVersion_url,_tmpMax_offline_date,_tmpMax_location_update);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike getAllsetting, the query object serves this one call only, so it is released right
      // after the cursor closes.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int get_max_offline() {
    final String _sql = "SELECT max_offline_date FROM Tsetting ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same blocking-read guard as get_setting.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, so no name lookup is needed.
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

  // Reports that no query relies on type converters, since every column maps directly to a String,
  // int or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
