/*
 * Stores and reads quiz question rows in the Tquiz table through Room, using one RoomDatabase kept
 * for the object's lifetime. The constructor builds one insertion adapter and two reusable delete
 * statements, and the write methods share them; each write runs in a database transaction through
 * CoroutinesRoom, so the caller's coroutine resumes only after the commit or rollback. Reads come
 * in three forms: LiveData lists that Room's invalidation tracker reruns when Tquiz changes,
 * one-shot suspending queries (some join Tunits to build per-page or per-unit summaries), and one
 * blocking query on the caller's thread. Each read binds its arguments into a pooled
 * RoomSQLiteQuery that has to be released after its last use.
 */
package com.zalteria.alraskon.datab;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
 * Implements TquizDao by mapping each interface method to fixed SQL against Tquiz, and against
 * Tunits for four summary queries. The warning suppressions cover the whole class body. The class
 * keeps no per-call state of its own beyond the four final fields set in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TquizDao_Impl implements TquizDao {
  // Database that every statement, transaction and invalidation-tracker call goes through. It is
  // set once in the constructor and never replaced, so all methods of an instance act on the same
  // database.
  private final RoomDatabase __db;

  // Writes whole Tquiz objects with INSERT OR REPLACE. Both insertAllquiz and insertunit use it,
  // so single and batch inserts share one column binding and one conflict rule.
  private final EntityInsertionAdapter<Tquiz> __insertionAdapterOfTquiz;

  // Reusable statement that empties Tquiz. Callers acquire it before running it and release it
  // afterwards so that a later call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllquiz;

  // Reusable delete statement with one material_id placeholder, which the caller binds before each
  // run.
  private final SharedSQLiteStatement __preparedStmtOfDeletequiz_by_material_id;

  // Only wires up the helpers. The adapter and the two shared statements return their SQL from
  // createQuery, and that SQL is compiled when a statement is first acquired, not here.
  public TquizDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTquiz = new EntityInsertionAdapter<Tquiz>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that when a new row clashes with an existing row on a primary key or
        // unique constraint, the existing row is deleted and the new one is inserted instead of an
        // error being raised. Sixteen columns are listed, matched by sixteen placeholders.
        return "INSERT OR REPLACE INTO `Tquiz` (`id`,`material_id`,`unit_num`,`page_num`,`parent`,`q_txt`,`a1`,`a2`,`a3`,`a4`,`answer`,`note`,`q_code`,`code_q_number`,`timer`,`importance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Tquiz entity) {
        // Placeholder numbers follow the column list in createQuery one for one, from 1 for id to
        // 16 for importance. Reordering one side without the other would store values in the wrong
        // columns. id has no null branch; each of the 15 fields after it binds SQL NULL when its
        // getter returns null.
        statement.bindLong(1, entity.getId());
        // The Integer getters are unboxed into bindLong only after the null test. Checking first
        // keeps a missing material_id from throwing during unboxing and stores it as NULL instead.
        if (entity.getMaterial_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMaterial_id());
        }
        if (entity.getUnit_num() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUnit_num());
        }
        if (entity.getPage_num() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPage_num());
        }
        // The text fields from parent through q_code, positions 5 to 13, bind as strings, or as
        // NULL when absent. An absent answer or note therefore stays NULL in the table and is not
        // converted to any placeholder text.
        if (entity.getParent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getParent());
        }
        if (entity.getQ_txt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQ_txt());
        }
        if (entity.getA1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getA1());
        }
        if (entity.getA2() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getA2());
        }
        if (entity.getA3() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getA3());
        }
        if (entity.getA4() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getA4());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAnswer());
        }
        if (entity.getNote() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNote());
        }
        if (entity.getQ_code() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getQ_code());
        }
        // The last three fields, code_q_number, timer and importance, use integer binding again.
        // For example, a Tquiz with timer 30 and importance null binds 30 at position 15 and NULL
        // at position 16.
        if (entity.getCode_q_number() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getCode_q_number());
        }
        if (entity.getTimer() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getTimer());
        }
        if (entity.getImportance() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getImportance());
        }
      }
    };
    // Deletes every row in the table, whatever its material. The statement takes no arguments, so
    // the same compiled form serves every call unchanged.
    this.__preparedStmtOfDeleteAllquiz = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Tquiz";
        return _query;
      }
    };
    // Removes only rows whose material_id equals the bound value. Rows with NULL material_id never
    // satisfy the equality, so this statement never removes them.
    this.__preparedStmtOfDeletequiz_by_material_id = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Tquiz Where material_id=?";
        return _query;
      }
    };
  }

  // Suspends until the whole list is written. All rows go into one transaction, so if any insert
  // throws, setTransactionSuccessful is skipped, endTransaction rolls back and nothing from the
  // list is kept. An empty list opens and commits a transaction that writes nothing.
  @Override
  public Object insertAllquiz(final List<Tquiz> quiz, final Continuation<? super Unit> $completion) {
    // The true argument marks the call as transactional, so Room dispatches the callable on its
    // transaction executor rather than the plain query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds each list element in turn through bind above. Because of OR REPLACE, when two
          // elements share a key, the later one replaces the earlier one within this same
          // transaction, and only the later one is stored.
          __insertionAdapterOfTquiz.insert(quiz);
          // Has to run before the finally block. Without this mark, endTransaction would roll the
          // writes back even though every insert succeeded.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE satisfies the Kotlin suspend signature, which returns Unit. Callers get
          // no count of the rows written.
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits when the transaction was marked successful and rolls back
          // otherwise. Because it sits in finally, it also runs when the insert throws, so a
          // failed batch does not leave the transaction open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one question through the same OR REPLACE adapter, so an existing row with a clashing
  // key is replaced rather than rejected. The call has its own transaction, so the write is
  // committed or rolled back before the coroutine resumes.
  @Override
  public Object insertunit(final Tquiz Tquiz, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the single object through the adapter's bind method, in the same column order
          // used for lists.
          __insertionAdapterOfTquiz.insert(Tquiz);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the whole table in one transaction. LiveData queries observing Tquiz then rerun and
  // deliver empty lists.
  @Override
  public Object deleteAllquiz(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally. That way it goes back for reuse whether the delete commits, rolls back or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllquiz.acquire();
        try {
          // The transaction opens inside the outer try, so even a failure while beginning it still
          // reaches the release below.
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded. An empty table deletes zero rows and the
            // transaction still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement so the next deleteAllquiz call can reuse the compiled form
          // instead of compiling the SQL again.
          __preparedStmtOfDeleteAllquiz.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes all questions of one material in a single transaction. For example, with rows for
  // materials 4, 4 and 7, a call with 4 leaves only the row for 7. Questions of other materials
  // are untouched.
  @Override
  public Object deletequiz_by_material_id(final int materialId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletequiz_by_material_id.acquire();
        // Index 1 is the only placeholder in the material_id delete, so materialId is the only
        // value bound.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, materialId);
        try {
          __db.beginTransaction();
          try {
            // Runs the filtered delete. A material with no rows deletes nothing, and the
            // transaction still commits normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, matching the acquire above, so a failed delete still
          // returns the shared statement.
          __preparedStmtOfDeletequiz_by_material_id.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a LiveData of every question for one material. No query runs here: Room runs the
  // callable on a background executor when the LiveData becomes active, and again after any write
  // to Tquiz, including writes that only touch other materials. Each run pushes a new list.
  @Override
  public LiveData<List<Tquiz>> getAllquiz(final int materialId) {
    final String _sql = "SELECT * FROM Tquiz WHERE material_id = ?";
    // Takes a pooled query object sized for one argument. It stays bound for the LiveData's whole
    // lifetime, because every rerun uses the same binding, and it is handed back only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    // Observes only the Tquiz table name, so changes to other tables do not trigger a reload. The
    // false argument means each rerun is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        // The false and null arguments read straight from the cursor with no copy and no
        // cancellation signal. Once a reload starts, it runs until the rows are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in SELECT * does not matter, and a
          // missing column throws instead of silently reading the wrong one. These sixteen indices
          // are computed once per run, not once per row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          // The list is presized to the row count so it does not grow while filling. An empty
          // result gives an empty list, never null.
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          // moveToNext starts before the first row, so the body sees each row exactly once and is
          // skipped entirely for an empty cursor.
          while (_cursor.moveToNext()) {
            final Tquiz _item;
            final int _tmpId;
            // id is read as a primitive with no null test, matching how it is bound on insert
            // without a null branch.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpMaterial_id;
            // Each nullable column is tested with isNull first, because getInt returns a primitive
            // and cannot report NULL. The test keeps absent values as null in the resulting Tquiz.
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            // The last three integer columns keep the same null-preserving pattern. A stored 0
            // comes back as 0, and only SQL NULL becomes null.
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            // Constructor arguments follow the column order of the insert statement. Swapping two
            // arguments of the same type would still compile but would put values into the wrong
            // fields.
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here returns the pooled query only once the callable itself is garbage
        // collected. Releasing earlier would let another query take over this object while reloads
        // still depend on its binding.
        _statement.release();
      }
    });
  }

  // Counts the questions of one material. COUNT without GROUP BY always yields exactly one row, so
  // moveToFirst succeeds, and a material with no questions gives 0. For example, three rows with
  // material_id 5 give 3 for materialId 5.
  @Override
  public Object getmateiralBYID(final int materialId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) as count FROm Tquiz WHERE material_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read outside a transaction. The continuation resumes the caller
    // with the count once the callable returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Taken only when the cursor has no row, which a plain COUNT query does not produce,
            // so callers see the count rather than null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both the cursor and the pooled query are released here because this one-shot read
          // never reruns, unlike the LiveData queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Builds one summary per page of a material, in ascending page order: the page number, how many
  // questions the page holds, and the highest free value among the Tunits rows matching those
  // questions' units. For example, page 3 with two questions from unit 1 (free 0) and one from
  // unit 2 (free 1), with one Tunits row per unit, yields QuizPage(3, 3, 1).
  @Override
  public Object getQuizPages(final int materialId,
      final Continuation<? super List<QuizPage>> $completion) {
    // The LEFT JOIN keeps questions whose unit has no Tunits row; for them t.free is NULL. MAX
    // ignores NULLs, so a page gets NULL for free only when none of its questions matched a Tunits
    // row. Grouping is by page alone, so one page can mix units.
    final String _sql = " SELECT q.page_num, COUNT(q.id) as quizCount, MAX(t.free) as free \n"
            + "                FROM Tquiz q \n"
            + "                LEFT JOIN Tunits t ON q.material_id = t.material_id AND q.unit_num = t.unit_num \n"
            + "                WHERE q.material_id = ? \n"
            + "                GROUP BY q.page_num ORDER BY q.page_num ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuizPage>>() {
      @Override
      public List<QuizPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Results are read by position, so the SELECT list order of page_num, quizCount and free
          // has to stay as written.
          final List<QuizPage> _result = new ArrayList<QuizPage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuizPage _item;
            final int _tmpPage_num;
            _tmpPage_num = _cursor.getInt(0);
            final int _tmpQuizCount;
            _tmpQuizCount = _cursor.getInt(1);
            final int _tmpFree;
            // Read with getInt and no isNull test, so a NULL free or NULL page_num arrives as
            // whatever Cursor.getInt returns for a NULL cell.
            _tmpFree = _cursor.getInt(2);
            _item = new QuizPage(_tmpPage_num,_tmpQuizCount,_tmpFree);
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

  // Gives the same per-page summary as getQuizPages, restricted to questions whose importance
  // compares equal to '1'. Counts then cover only those questions, and a page with none of them is
  // left out of the list.
  @Override
  public Object getQuizPages_importent(final int materialId,
      final Continuation<? super List<QuizPage>> $completion) {
    // The importance test sits in WHERE, so it filters rows before grouping and counting. The free
    // value therefore also comes only from the units of the important questions.
    final String _sql = "\n"
            + "    SELECT \n"
            + "        q.page_num, \n"
            + "        COUNT(q.id) as quizCount, \n"
            + "        MAX(t.free) as free\n"
            + "    FROM Tquiz q\n"
            + "    LEFT JOIN Tunits t \n"
            + "        ON q.material_id = t.material_id AND q.unit_num = t.unit_num\n"
            + "    WHERE q.material_id = ? \n"
            + "      AND q.importance = '1'\n"
            + "    GROUP BY q.page_num\n"
            + "    ORDER BY q.page_num ASC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuizPage>>() {
      @Override
      public List<QuizPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each QuizPage built here counts only the important questions of its page. A page with
          // five questions, two of them important, reports quizCount 2.
          final List<QuizPage> _result = new ArrayList<QuizPage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuizPage _item;
            final int _tmpPage_num;
            _tmpPage_num = _cursor.getInt(0);
            final int _tmpQuizCount;
            _tmpQuizCount = _cursor.getInt(1);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(2);
            _item = new QuizPage(_tmpPage_num,_tmpQuizCount,_tmpFree);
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

  // Per-unit counterpart of getQuizPages: it groups by unit_num, so free comes from the Tunits
  // rows of that one unit. For example, unit 2 with four questions and one Tunits row with free 1
  // yields Quizunit(2, 4, 1). Units come back in ascending order.
  @Override
  public Object getQuizunit(final int materialId,
      final Continuation<? super List<Quizunit>> $completion) {
    // Rows with NULL unit_num fall into a single group, which sorts first under ASC. Such rows can
    // never match a Tunits row through the equality join, so that group's free is NULL.
    final String _sql = "\n"
            + "    SELECT \n"
            + "        q.unit_num, \n"
            + "        COUNT(q.id) as quizCount, \n"
            + "        MAX(t.free) as free\n"
            + "    FROM Tquiz q\n"
            + "    LEFT JOIN Tunits t \n"
            + "        ON q.material_id = t.material_id AND q.unit_num = t.unit_num\n"
            + "    WHERE q.material_id = ?\n"
            + "    GROUP BY q.unit_num\n"
            + "    ORDER BY q.unit_num ASC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Quizunit>>() {
      @Override
      public List<Quizunit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Quizunit> _result = new ArrayList<Quizunit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Quizunit _item;
            final int _tmpUnit_num;
            // Position 0 is unit_num, 1 the count and 2 the joined free value, matching the SELECT
            // list. Changing that list means changing these indices too.
            _tmpUnit_num = _cursor.getInt(0);
            final int _tmpQuizCount;
            _tmpQuizCount = _cursor.getInt(1);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(2);
            _item = new Quizunit(_tmpUnit_num,_tmpQuizCount,_tmpFree);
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

  // Per-unit summary limited to questions whose importance compares equal to '1'. Units with no
  // such question produce no row, and a unit's count drops to its important questions only.
  @Override
  public Object getQuizunit_inportent(final int materialId,
      final Continuation<? super List<Quizunit>> $completion) {
    // The importance filter is applied before the join and the grouping, so both quizCount and
    // MAX(free) are computed over the filtered rows only.
    final String _sql = "\n"
            + "    SELECT \n"
            + "        q.unit_num, \n"
            + "        COUNT(q.id) as quizCount, \n"
            + "        MAX(t.free) as free\n"
            + "    FROM Tquiz q\n"
            + "    LEFT JOIN Tunits t \n"
            + "        ON q.material_id = t.material_id AND q.unit_num = t.unit_num\n"
            + "    WHERE q.material_id = ? \n"
            + "    AND q.importance = '1'\n"
            + "    GROUP BY q.unit_num\n"
            + "    ORDER BY q.unit_num ASC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Quizunit>>() {
      @Override
      public List<Quizunit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A unit with five questions, of which three have importance 1, becomes a Quizunit with
          // quizCount 3 here, compared with 5 from getQuizunit.
          final List<Quizunit> _result = new ArrayList<Quizunit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Quizunit _item;
            final int _tmpUnit_num;
            _tmpUnit_num = _cursor.getInt(0);
            final int _tmpQuizCount;
            _tmpQuizCount = _cursor.getInt(1);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(2);
            _item = new Quizunit(_tmpUnit_num,_tmpQuizCount,_tmpFree);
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

  // Lists each distinct parent value of a material together with its question count. Rows whose
  // parent is NULL or empty are dropped before grouping. GROUP BY already gives one row per value.
  // For example, parents A, A and B give (A, 2) and (B, 1). There is no ORDER BY, so group order
  // is not guaranteed.
  @Override
  public Object getQuizparent(final int materialId,
      final Continuation<? super List<Quizparent>> $completion) {
    final String _sql = "SELECT DISTINCT parent ,COUNT(id) as quizCount FROM Tquiz WHERE material_id = ? AND parent IS NOT NULL AND parent != '' GROUP BY parent ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Quizparent>>() {
      @Override
      public List<Quizparent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Quizparent> _result = new ArrayList<Quizparent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Quizparent _item;
            final String _tmpParent;
            if (_cursor.isNull(0)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(0);
            }
            // quizCount is boxed as an Integer. COUNT does not yield NULL, so in practice each
            // Quizparent gets a number, zero or more.
            final Integer _tmpQuizCount;
            if (_cursor.isNull(1)) {
              _tmpQuizCount = null;
            } else {
              _tmpQuizCount = _cursor.getInt(1);
            }
            // Each Quizparent pairs a parent value with how many of the material's questions carry
            // it. Callers can pass that value to getQ_of_parent to load those questions.
            _item = new Quizparent(_tmpParent,_tmpQuizCount);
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

  // Counts questions per q_code for one material, in ascending q_code order. If codes are stored
  // as text, they sort as strings, so '10' comes before '9'. All rows with NULL q_code form one
  // group, which sorts first and carries a null code.
  @Override
  public Object getQuizCodeCounts(final int materialId,
      final Continuation<? super List<QuizCodeCount>> $completion) {
    final String _sql = "\n"
            + "    SELECT q_code, COUNT(id) as count \n"
            + "    FROM Tquiz \n"
            + "    WHERE material_id = ? \n"
            + "    GROUP BY q_code \n"
            + "    ORDER BY q_code ASC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuizCodeCount>>() {
      @Override
      public List<QuizCodeCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<QuizCodeCount> _result = new ArrayList<QuizCodeCount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuizCodeCount _item;
            final String _tmpQ_code;
            if (_cursor.isNull(0)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(0);
            }
            final int _tmpCount;
            // count is read as a primitive with no null test. COUNT(id) over a group counts the
            // rows with a non-null id, so it is never negative.
            _tmpCount = _cursor.getInt(1);
            _item = new QuizCodeCount(_tmpQ_code,_tmpCount);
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

  // Returns the page numbers that hold questions in one unit of a material, each listed once, in
  // ascending order. For example, questions on pages 4, 4 and 5 in unit 2 give [4, 5]. A unit with
  // no questions gives an empty list.
  @Override
  public Object get_pages(final int materialId, final int unitId,
      final Continuation<? super List<Integer>> $completion) {
    final String _sql = "SELECT DISTINCT page_num FROM Tquiz WHERE material_id = ? AND unit_num=? ORDER BY page_num ASC";
    // Two placeholders, bound in the order they appear in the SQL: the material first, the unit
    // second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // A NULL page_num becomes a null element, which is why the list holds Integer rather
            // than int.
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
          _statement.release();
        }
      }
    }, $completion);
  }

  // Unlike the other list queries, this one neither suspends nor returns LiveData. It runs on the
  // caller's thread and returns only once every row is read, giving each distinct unit number of
  // the material in ascending order.
  @Override
  public List<Integer> get_unit_quiz(final int materialId) {
    final String _sql = "SELECT DISTINCT unit_num FROM Tquiz WHERE material_id = ?  ORDER BY unit_num ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    // Room refuses this blocking read while a suspending transaction is open on the calling
    // context, so it throws there instead of running.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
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
      // Released right after reading, because this query runs once and nothing holds on to its
      // binding.
      _statement.release();
    }
  }

  // LiveData of the questions on one page of a material, across all of its units. It reloads
  // whenever Tquiz changes. There is no ORDER BY, so rows arrive in whatever order SQLite returns
  // them.
  @Override
  public LiveData<List<Tquiz>> getQ_of_page(final int materialId, final int pagenum) {
    final String _sql = "SELECT * FROM Tquiz WHERE material_id=?  AND page_num=?";
    // Two arguments, material first and page second, in the order the placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pagenum);
    // Room reruns this callable as a unit on each reload. The two bindings made above persist
    // between runs, because the statement is not released until finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tquiz _item;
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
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

  // Same as getQ_of_page, but keeps only rows whose importance compares equal to '1'. The filter
  // is part of the SQL, so each reload after a write applies it again.
  @Override
  public LiveData<List<Tquiz>> getQ_of_page_importent(final int materialId, final int pagenum) {
    final String _sql = "SELECT * FROM Tquiz WHERE material_id=?  AND page_num=? AND importance='1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pagenum);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tquiz _item;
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              // importance is read back as an Integer even though the query compared it against
              // the text '1'. Each row delivered here passed that comparison.
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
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

  // Every question in one unit of a material, from all pages. It reloads on any Tquiz write, so
  // deleting one material's questions also triggers a rerun here.
  @Override
  public LiveData<List<Tquiz>> getQ_of_unit(final int materialId, final int unitId) {
    final String _sql = "SELECT * FROM Tquiz WHERE material_id=? AND unit_num=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    // Only the Tquiz table is observed. A change to Tunits does not refresh this list, because the
    // list reads nothing from Tunits.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tquiz _item;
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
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

  // The question set of getQ_of_unit narrowed to rows whose importance compares equal to '1'. A
  // unit whose questions all have other or NULL importance gives an empty list.
  @Override
  public LiveData<List<Tquiz>> getQ_of_unit_importent(final int materialId, final int unitId) {
    final String _sql = "SELECT * FROM Tquiz WHERE material_id=? AND unit_num=? AND importance = '1' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tquiz _item;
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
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

  // Questions matching material, page and unit together. The Java parameters come in the order
  // material, unit, page, but the SQL lists page before unit, so index 2 takes pagenum and index 3
  // takes unit_num. For example, the call (5, 2, 7) binds 5, 7, 2 and returns unit 2's questions
  // on page 7.
  @Override
  public LiveData<List<Tquiz>> getQ_of_unit_and_page(final int materialId, final int unit_num,
      final int pagenum) {
    final String _sql = "SELECT * FROM Tquiz WHERE material_id=?  AND page_num=? And unit_num=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    // pagenum goes to index 2 because page_num is the second placeholder in the SQL. Swapping only
    // this binding or only the SQL would query the wrong page and unit.
    _statement.bindLong(_argIndex, pagenum);
    _argIndex = 3;
    _statement.bindLong(_argIndex, unit_num);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tquiz _item;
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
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

  // Returns the same rows as getAllquiz with identical filtering. Each call creates its own
  // LiveData, which observes Tquiz and reruns independently of the other.
  @Override
  public LiveData<List<Tquiz>> getQ_of_material(final int materialId) {
    final String _sql = "SELECT * FROM Tquiz WHERE material_id=?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tquiz _item;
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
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

  // Questions of one material whose parent equals the given string. A null parent1 binds NULL, and
  // parent = NULL is never true in SQL, so that LiveData delivers an empty list rather than the
  // rows whose parent is NULL.
  @Override
  public LiveData<List<Tquiz>> getQ_of_parent(final int materialId, final String parent1) {
    final String _sql = "SELECT * FROM Tquiz WHERE material_id=? AND parent=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    if (parent1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent1);
    }
    // The string binding is kept for the life of the LiveData, so each reload searches for the
    // same parent value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tquiz _item;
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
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

  // Matches q_code numerically. SQLite casts the stored text to INTEGER by taking its leading
  // integer part, so code 7 matches '7' and '07', and text with no leading digits casts to 0. Rows
  // with NULL q_code cast to NULL and never match.
  @Override
  public LiveData<List<Tquiz>> getQ_of_qcode(final int materialId, final int q_code) {
    final String _sql = "\n"
            + "    SELECT * FROM Tquiz \n"
            + "    WHERE material_id = ? \n"
            + "    AND CAST(q_code AS INTEGER) = ?\n";
    // Placeholders: material at position 1, the numeric code at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, q_code);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tquiz"}, false, new Callable<List<Tquiz>>() {
      @Override
      public List<Tquiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfUnitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_num");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "page_num");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfQTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "q_txt");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfA3 = CursorUtil.getColumnIndexOrThrow(_cursor, "a3");
          final int _cursorIndexOfA4 = CursorUtil.getColumnIndexOrThrow(_cursor, "a4");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfQCode = CursorUtil.getColumnIndexOrThrow(_cursor, "q_code");
          final int _cursorIndexOfCodeQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "code_q_number");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final List<Tquiz> _result = new ArrayList<Tquiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tquiz _item;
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
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpQ_txt;
            if (_cursor.isNull(_cursorIndexOfQTxt)) {
              _tmpQ_txt = null;
            } else {
              _tmpQ_txt = _cursor.getString(_cursorIndexOfQTxt);
            }
            final String _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getString(_cursorIndexOfA1);
            }
            final String _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getString(_cursorIndexOfA2);
            }
            final String _tmpA3;
            if (_cursor.isNull(_cursorIndexOfA3)) {
              _tmpA3 = null;
            } else {
              _tmpA3 = _cursor.getString(_cursorIndexOfA3);
            }
            final String _tmpA4;
            if (_cursor.isNull(_cursorIndexOfA4)) {
              _tmpA4 = null;
            } else {
              _tmpA4 = _cursor.getString(_cursorIndexOfA4);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpQ_code;
            if (_cursor.isNull(_cursorIndexOfQCode)) {
              _tmpQ_code = null;
            } else {
              // q_code comes back as the stored text, not as the cast number used for matching, so
              // a row matched with code 7 can still carry '07' here.
              _tmpQ_code = _cursor.getString(_cursorIndexOfQCode);
            }
            final Integer _tmpCode_q_number;
            if (_cursor.isNull(_cursorIndexOfCodeQNumber)) {
              _tmpCode_q_number = null;
            } else {
              _tmpCode_q_number = _cursor.getInt(_cursorIndexOfCodeQNumber);
            }
            final Integer _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getInt(_cursorIndexOfTimer);
            }
            final Integer _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
            }
            _item = new Tquiz(_tmpId,_tmpMaterial_id,_tmpUnit_num,_tmpPage_num,_tmpParent,_tmpQ_txt,_tmpA1,_tmpA2,_tmpA3,_tmpA4,_tmpAnswer,_tmpNote,_tmpQ_code,_tmpCode_q_number,_tmpTimer,_tmpImportance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once this callable is collected. The LiveData's last rerun has
        // already happened by then, so the binding is no longer needed.
        _statement.release();
      }
    });
  }

  // Returns an empty list because each Tquiz column maps to int, Integer or String, types that
  // Room stores directly without any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
