/*
 * Defines the Room database for the app's local store: it creates, drops, validates and empties 21
 * SQLite tables and hands out one lazily built DAO object per DAO type. Room calls
 * createOpenHelper when the database object is set up, and the RoomOpenHelper delegate inside it
 * does the work: it creates every table plus room_master_table on a fresh file, checks each table
 * against the expected column layout on open, and forwards create, open and destructive-migration
 * events to registered callbacks. The same 21 table names appear in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so adding or
 * removing a table means editing all five. The DAO getters all use this instance as their lock and
 * cache their result in volatile fields.
 */
package com.zalteria.alraskon.datab;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no table data itself. Every read and write goes through the open helper built in
 * createOpenHelper, or through the DAO objects, each of which receives this instance in its
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until tuserDao() first runs. The field is volatile so that a thread reading
  // it outside the lock sees a fully built object once another thread has assigned it. Each DAO
  // field below follows the same rule with its own getter.
  private volatile TuserDao _tuserDao;

  // Assigned once by tadvDao() and never reset, so one instance serves for as long as this
  // database object lives.
  private volatile TadvDao _tadvDao;

  private volatile TashtrakDao _tashtrakDao;

  private volatile TmaterialDao _tmaterialDao;

  private volatile TsettingDao _tsettingDao;

  private volatile TsubscribeDao _tsubscribeDao;

  private volatile TunitsDao _tunitsDao;

  // Built on the first TquizDao() call. Until then it stays null, so nothing here is created up
  // front.
  private volatile TquizDao _tquizDao;

  private volatile TprintDao _tprintDao;

  private volatile TdelvDao _tdelvDao;

  private volatile TbillDao _tbillDao;

  private volatile TbillDetailsDao _tbillDetailsDao;

  private volatile TchatDao _tchatDao;

  // The field name keeps the underscores of the getter it backs, Thome_work_titleDao().
  private volatile Thome_work_titleDao _thome_work_titleDao;

  private volatile Thome_workDao _thome_workDao;

  private volatile Tuni_materialDao _tuni_materialDao;

  private volatile TnewsDao _tnewsDao;

  private volatile TnotifDao _tnotifDao;

  private volatile Tuni_linkDao _tuni_linkDao;

  private volatile TvoiceDao _tvoiceDao;

  // This is the last of the 21 DAO caches, which match the 21 getters at the end of the class one
  // to one.
  private volatile Tlocal_settingDao _tlocal_settingDao;

  // Builds the SQLite open helper that Room uses for every connection. The RoomOpenHelper callback
  // carries schema version 1, the table-creation and validation code, and two hash strings. On an
  // existing file, those strings are compared with the hash stored in room_master_table before the
  // database is accepted.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. If a file stored with another version is
    // opened, RoomOpenHelper looks for migrations in the configuration, and falls back to
    // dropAllTables followed by createAllTables only when destructive migration is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only on a fresh database file, before onCreate. IF NOT EXISTS keeps a repeated run
      // from failing on tables that are already present. No table declares a foreign key, so the
      // creation order below does not matter to SQLite.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The first eight columns are NOT NULL, so an insert that leaves out any of name, phone,
        // email, block, status, auth or note fails; the remaining fourteen may be null.
        // AUTOINCREMENT means SQLite never hands out the id of a deleted row again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tuser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `block` INTEGER NOT NULL, `status` TEXT NOT NULL, `auth` INTEGER NOT NULL, `note` TEXT NOT NULL, `f_name` TEXT, `last_name` TEXT, `uni_number` TEXT, `year1` TEXT, `gender` TEXT, `address` TEXT, `city` TEXT, `user_type` TEXT, `title` TEXT, `university` TEXT, `contry` TEXT, `date1` TEXT, `device_uuid` TEXT, `global_account` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tadv` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_path` TEXT NOT NULL, `note` TEXT NOT NULL)");
        // Apart from id, only category_name is required. priority_order and active are nullable
        // integers, so code reading them must allow for null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tashtrak` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_name` TEXT NOT NULL, `priority_order` INTEGER, `active` INTEGER)");
        // category_id, material_name and year1 are required. All four price columns are TEXT
        // rather than numbers, so any arithmetic on them has to parse the stored strings first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tmaterial` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `material_name` TEXT NOT NULL, `material_code` TEXT, `description` TEXT, `year1` INTEGER NOT NULL, `unit_price` TEXT, `quizall_price` TEXT, `quiz_price` TEXT, `voice_price` TEXT, `page_count` INTEGER, `active` INTEGER, `mokarar_active` INTEGER, `quiz_active` INTEGER, `voice_active` INTEGER, `show_count` INTEGER)");
        // Every column except id is nullable, so a row inserted with only an id is valid and
        // readers must expect null for each setting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tsetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ashtrak2` TEXT, `ashtrak3` TEXT, `ashtrak4` TEXT, `whatsapp_uuid` TEXT, `whatsapp_api` TEXT, `print_show` INTEGER, `homework_show` INTEGER, `uni_show` INTEGER, `link_show` INTEGER, `calc_show` INTEGER, `version` TEXT, `version_url` TEXT, `max_offline_date` INTEGER, `max_location_update` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tsubscribe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` INTEGER, `materialid` INTEGER, `type1` TEXT, `price1` TEXT)");
        // show1 is the only NOT NULL column besides id. free and english are nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tunits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_id` INTEGER, `unit_name` TEXT, `unit_num` INTEGER, `pages` TEXT, `free` INTEGER, `url1` TEXT, `english` INTEGER, `show1` INTEGER NOT NULL, `view_count` INTEGER)");
        // Unlike the tables above, this one uses a plain INTEGER PRIMARY KEY without
        // AUTOINCREMENT, as do all the later tables except Tchat and Tlocal_setting. If such an
        // insert gives no id, SQLite picks one above the current maximum, which can reuse the id
        // of a deleted top row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tquiz` (`id` INTEGER NOT NULL, `material_id` INTEGER, `unit_num` INTEGER, `page_num` INTEGER, `parent` TEXT, `q_txt` TEXT, `a1` TEXT, `a2` TEXT, `a3` TEXT, `a4` TEXT, `answer` TEXT, `note` TEXT, `q_code` TEXT, `code_q_number` INTEGER, `timer` INTEGER, `importance` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tprint` (`id` INTEGER NOT NULL, `m_name` TEXT, `m_code` TEXT, `sy_price` TEXT, `d_price` TEXT, `type1` TEXT, `year1` INTEGER, `semester` INTEGER, `active` INTEGER, PRIMARY KEY(`id`))");
        // active is NOT NULL here, while the active column of Tprint just above is nullable. The
        // validation code below encodes that difference as true versus false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tdelv` (`id` INTEGER NOT NULL, `d_name` TEXT, `d_price` TEXT, `type1` TEXT, `note1` TEXT, `active` INTEGER NOT NULL, `city` TEXT, PRIMARY KEY(`id`))");
        // billId is a required TEXT column kept alongside the integer id key. user_id, prices and
        // total are all nullable, and the prices are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tbill` (`id` INTEGER NOT NULL, `billId` TEXT NOT NULL, `user_id` INTEGER, `delv_type` TEXT, `delv_price` TEXT, `rec_name` TEXT, `rec_phone` TEXT, `note` TEXT, `total` TEXT, `status` TEXT, `city` TEXT, PRIMARY KEY(`id`))");
        // It has a billId column like Tbill, but no foreign key or index ties the two tables
        // together, so the schema itself does not keep them in step. m_price is INTEGER here,
        // while the prices in Tbill are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tbill_detlis` (`id` INTEGER NOT NULL, `billId` TEXT NOT NULL, `m_id` INTEGER, `m_price` INTEGER, `status` TEXT, PRIMARY KEY(`id`))");
        // id is AUTOINCREMENT. text1, sender, is_reply and is_deleted are required, so every
        // message row must carry both flags explicitly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tchat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text1` TEXT NOT NULL, `sender` TEXT NOT NULL, `time1` TEXT, `is_reply` INTEGER NOT NULL, `replied_message` TEXT, `type` TEXT, `unit_num` TEXT, `status` TEXT, `is_deleted` INTEGER NOT NULL, `mes_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Thome_work_title` (`id` INTEGER NOT NULL, `name1` TEXT, PRIMARY KEY(`id`))");
        // title_id is required, but no foreign key links it to Thome_work_title, so SQLite accepts
        // any value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Thome_work` (`id` INTEGER NOT NULL, `title_id` INTEGER NOT NULL, `name1` TEXT, `url1` TEXT, `note` TEXT, `year1` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tuni_material` (`id` INTEGER NOT NULL, `material_name` TEXT, `c_code` TEXT, `sumary` INTEGER, `pro` INTEGER, `year1` INTEGER, `url1` TEXT, `note` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tnews` (`id` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `text` TEXT, `note1` TEXT, `type1` TEXT, `ashtrak` TEXT, `url1` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tnotif` (`id` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `url1` TEXT, `user_id` INTEGER, `ashtrak` TEXT, `note1` TEXT, `user_type` TEXT, `showing` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tuni_link` (`id` INTEGER NOT NULL, `url_name` TEXT, `url` TEXT, `show1` INTEGER, `year1` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tvoice` (`id` INTEGER NOT NULL, `material_id` INTEGER, `unit_num` INTEGER, `page_num` INTEGER, `voice_name` TEXT, `voice_path` TEXT, `note` TEXT, `order_show` INTEGER, PRIMARY KEY(`id`))");
        // It has only an auto-assigned id and two nullable text columns, so an empty insert is
        // accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tlocal_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_connect` TEXT, `last_location_update` TEXT)");
        // Single-row bookkeeping table. RoomOpenHelper reads identity_hash from it on every later
        // open and compares it with the hash argument passed at the end of this delegate, so the
        // literal in the next line and that argument must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with this fixed id instead of adding another, so
        // repeated runs still leave exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '366b7832986b8780ecea1616d2ca54dd')");
      }

      // Used when Room rebuilds the schema destructively. It drops the 21 app tables but not
      // room_master_table, whose row createAllTables then rewrites. Afterwards each registered
      // callback is told that data was discarded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Tuser`");
        _db.execSQL("DROP TABLE IF EXISTS `Tadv`");
        _db.execSQL("DROP TABLE IF EXISTS `Tashtrak`");
        _db.execSQL("DROP TABLE IF EXISTS `Tmaterial`");
        _db.execSQL("DROP TABLE IF EXISTS `Tsetting`");
        _db.execSQL("DROP TABLE IF EXISTS `Tsubscribe`");
        _db.execSQL("DROP TABLE IF EXISTS `Tunits`");
        _db.execSQL("DROP TABLE IF EXISTS `Tquiz`");
        _db.execSQL("DROP TABLE IF EXISTS `Tprint`");
        _db.execSQL("DROP TABLE IF EXISTS `Tdelv`");
        _db.execSQL("DROP TABLE IF EXISTS `Tbill`");
        _db.execSQL("DROP TABLE IF EXISTS `Tbill_detlis`");
        _db.execSQL("DROP TABLE IF EXISTS `Tchat`");
        _db.execSQL("DROP TABLE IF EXISTS `Thome_work_title`");
        _db.execSQL("DROP TABLE IF EXISTS `Thome_work`");
        _db.execSQL("DROP TABLE IF EXISTS `Tuni_material`");
        _db.execSQL("DROP TABLE IF EXISTS `Tnews`");
        _db.execSQL("DROP TABLE IF EXISTS `Tnotif`");
        _db.execSQL("DROP TABLE IF EXISTS `Tuni_link`");
        _db.execSQL("DROP TABLE IF EXISTS `Tvoice`");
        _db.execSQL("DROP TABLE IF EXISTS `Tlocal_setting`");
        // mCallbacks holds the callbacks added on the builder and is null when none were added.
        // The loop reads its size once and calls the callbacks in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so callbacks here can
      // already insert rows into the new tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the underlying file is opened, after creation or any migration and
      // validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database must be stored first, because the invalidation tracker and the user
        // callbacks that follow both work through this database object.
        mDatabase = _db;
        // Sets up change tracking for the tables listed in createInvalidationTracker, so that
        // observed queries learn of later writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          // Callbacks run only after the tracker is ready, so a write made inside a callback is
          // already tracked.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. This schema declares no FTS tables, as the empty
      // shadow-table map in createInvalidationTracker shows, so the trigger cleanup has no app
      // triggers to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after migration here. The schema check happens separately, when
      // RoomOpenHelper calls onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected layout, table by table in creation order, and
      // returns at the first mismatch. RoomOpenHelper turns an invalid result into an
      // IllegalStateException carrying the message, so the database fails to open rather than
      // running against a different schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized for the 22 columns that follow. Each Column gives the name, declared
        // type, not-null flag, primary-key position (1 for id, 0 otherwise) and a null default.
        // These must mirror the CREATE statement: for example, name is true here because Tuser
        // declares it NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTuser = new HashMap<String, TableInfo.Column>(22);
        _columnsTuser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("block", new TableInfo.Column("block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("auth", new TableInfo.Column("auth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("f_name", new TableInfo.Column("f_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("uni_number", new TableInfo.Column("uni_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("year1", new TableInfo.Column("year1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("university", new TableInfo.Column("university", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("contry", new TableInfo.Column("contry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("date1", new TableInfo.Column("date1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("device_uuid", new TableInfo.Column("device_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuser.put("global_account", new TableInfo.Column("global_account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets record that no foreign keys or indices are expected, matching the CREATE
        // statement above.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTuser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTuser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTuser = new TableInfo("Tuser", _columnsTuser, _foreignKeysTuser, _indicesTuser);
        // TableInfo.read queries the open file itself, so the comparison is against what is
        // actually on disk.
        final TableInfo _existingTuser = TableInfo.read(_db, "Tuser");
        // A difference in any column's name, type, nullability or key position makes this true.
        // The message prints both layouts so the column that differs can be found.
        if (! _infoTuser.equals(_existingTuser)) {
          return new RoomOpenHelper.ValidationResult(false, "Tuser(com.zalteria.alraskon.datab.Tuser).\n"
                  + " Expected:\n" + _infoTuser + "\n"
                  + " Found:\n" + _existingTuser);
        }
        // All five columns of Tadv are required, matching its CREATE statement where every field
        // is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTadv = new HashMap<String, TableInfo.Column>(5);
        _columnsTadv.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTadv.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTadv.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTadv.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTadv.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTadv = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTadv = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTadv = new TableInfo("Tadv", _columnsTadv, _foreignKeysTadv, _indicesTadv);
        final TableInfo _existingTadv = TableInfo.read(_db, "Tadv");
        if (! _infoTadv.equals(_existingTadv)) {
          return new RoomOpenHelper.ValidationResult(false, "Tadv(com.zalteria.alraskon.datab.Tadv).\n"
                  + " Expected:\n" + _infoTadv + "\n"
                  + " Found:\n" + _existingTadv);
        }
        // Only id and category_name carry true. priority_order and active are false, matching
        // their nullable declarations.
        final HashMap<String, TableInfo.Column> _columnsTashtrak = new HashMap<String, TableInfo.Column>(4);
        _columnsTashtrak.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTashtrak.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTashtrak.put("priority_order", new TableInfo.Column("priority_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTashtrak.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTashtrak = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTashtrak = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTashtrak = new TableInfo("Tashtrak", _columnsTashtrak, _foreignKeysTashtrak, _indicesTashtrak);
        final TableInfo _existingTashtrak = TableInfo.read(_db, "Tashtrak");
        if (! _infoTashtrak.equals(_existingTashtrak)) {
          return new RoomOpenHelper.ValidationResult(false, "Tashtrak(com.zalteria.alraskon.datab.Tashtrak).\n"
                  + " Expected:\n" + _infoTashtrak + "\n"
                  + " Found:\n" + _existingTashtrak);
        }
        // year1 is INTEGER and true here, while Tuser's year1 is TEXT and false. A column name can
        // therefore carry a different type and nullability in each table, and each table is
        // checked on its own.
        final HashMap<String, TableInfo.Column> _columnsTmaterial = new HashMap<String, TableInfo.Column>(16);
        _columnsTmaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("material_name", new TableInfo.Column("material_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("material_code", new TableInfo.Column("material_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("year1", new TableInfo.Column("year1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("unit_price", new TableInfo.Column("unit_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("quizall_price", new TableInfo.Column("quizall_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("quiz_price", new TableInfo.Column("quiz_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("voice_price", new TableInfo.Column("voice_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("page_count", new TableInfo.Column("page_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("mokarar_active", new TableInfo.Column("mokarar_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("quiz_active", new TableInfo.Column("quiz_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("voice_active", new TableInfo.Column("voice_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmaterial.put("show_count", new TableInfo.Column("show_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTmaterial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTmaterial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTmaterial = new TableInfo("Tmaterial", _columnsTmaterial, _foreignKeysTmaterial, _indicesTmaterial);
        final TableInfo _existingTmaterial = TableInfo.read(_db, "Tmaterial");
        if (! _infoTmaterial.equals(_existingTmaterial)) {
          return new RoomOpenHelper.ValidationResult(false, "Tmaterial(com.zalteria.alraskon.datab.Tmaterial).\n"
                  + " Expected:\n" + _infoTmaterial + "\n"
                  + " Found:\n" + _existingTmaterial);
        }
        // Of the 15 columns, only id is marked not-null, matching the all-nullable CREATE
        // statement for Tsetting.
        final HashMap<String, TableInfo.Column> _columnsTsetting = new HashMap<String, TableInfo.Column>(15);
        _columnsTsetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("ashtrak2", new TableInfo.Column("ashtrak2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("ashtrak3", new TableInfo.Column("ashtrak3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("ashtrak4", new TableInfo.Column("ashtrak4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("whatsapp_uuid", new TableInfo.Column("whatsapp_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("whatsapp_api", new TableInfo.Column("whatsapp_api", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("print_show", new TableInfo.Column("print_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("homework_show", new TableInfo.Column("homework_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("uni_show", new TableInfo.Column("uni_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("link_show", new TableInfo.Column("link_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("calc_show", new TableInfo.Column("calc_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("version_url", new TableInfo.Column("version_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("max_offline_date", new TableInfo.Column("max_offline_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsetting.put("max_location_update", new TableInfo.Column("max_location_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTsetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTsetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTsetting = new TableInfo("Tsetting", _columnsTsetting, _foreignKeysTsetting, _indicesTsetting);
        final TableInfo _existingTsetting = TableInfo.read(_db, "Tsetting");
        if (! _infoTsetting.equals(_existingTsetting)) {
          return new RoomOpenHelper.ValidationResult(false, "Tsetting(com.zalteria.alraskon.datab.Tsetting).\n"
                  + " Expected:\n" + _infoTsetting + "\n"
                  + " Found:\n" + _existingTsetting);
        }
        // Five columns, with only id required. userid and materialid are nullable integers here as
        // in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTsubscribe = new HashMap<String, TableInfo.Column>(5);
        _columnsTsubscribe.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsubscribe.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsubscribe.put("materialid", new TableInfo.Column("materialid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsubscribe.put("type1", new TableInfo.Column("type1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTsubscribe.put("price1", new TableInfo.Column("price1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTsubscribe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTsubscribe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTsubscribe = new TableInfo("Tsubscribe", _columnsTsubscribe, _foreignKeysTsubscribe, _indicesTsubscribe);
        final TableInfo _existingTsubscribe = TableInfo.read(_db, "Tsubscribe");
        if (! _infoTsubscribe.equals(_existingTsubscribe)) {
          return new RoomOpenHelper.ValidationResult(false, "Tsubscribe(com.zalteria.alraskon.datab.Tsubscribe).\n"
                  + " Expected:\n" + _infoTsubscribe + "\n"
                  + " Found:\n" + _existingTsubscribe);
        }
        // show1 is the one true flag besides id. If its NOT NULL were dropped from the CREATE
        // statement without changing this line, every open of a new file would fail validation.
        final HashMap<String, TableInfo.Column> _columnsTunits = new HashMap<String, TableInfo.Column>(10);
        _columnsTunits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("material_id", new TableInfo.Column("material_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("unit_num", new TableInfo.Column("unit_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("free", new TableInfo.Column("free", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("url1", new TableInfo.Column("url1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("english", new TableInfo.Column("english", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("show1", new TableInfo.Column("show1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTunits.put("view_count", new TableInfo.Column("view_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTunits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTunits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTunits = new TableInfo("Tunits", _columnsTunits, _foreignKeysTunits, _indicesTunits);
        final TableInfo _existingTunits = TableInfo.read(_db, "Tunits");
        if (! _infoTunits.equals(_existingTunits)) {
          return new RoomOpenHelper.ValidationResult(false, "Tunits(com.zalteria.alraskon.datab.Tunits).\n"
                  + " Expected:\n" + _infoTunits + "\n"
                  + " Found:\n" + _existingTunits);
        }
        // The key position is 1 both for AUTOINCREMENT keys and for plain keys like this one.
        // TableInfo does not record AUTOINCREMENT, so switching between the two would pass this
        // check while changing how ids are assigned.
        final HashMap<String, TableInfo.Column> _columnsTquiz = new HashMap<String, TableInfo.Column>(16);
        _columnsTquiz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("material_id", new TableInfo.Column("material_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("unit_num", new TableInfo.Column("unit_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("page_num", new TableInfo.Column("page_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("q_txt", new TableInfo.Column("q_txt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("a1", new TableInfo.Column("a1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("a2", new TableInfo.Column("a2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("a3", new TableInfo.Column("a3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("a4", new TableInfo.Column("a4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("q_code", new TableInfo.Column("q_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("code_q_number", new TableInfo.Column("code_q_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("timer", new TableInfo.Column("timer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTquiz.put("importance", new TableInfo.Column("importance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTquiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTquiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTquiz = new TableInfo("Tquiz", _columnsTquiz, _foreignKeysTquiz, _indicesTquiz);
        final TableInfo _existingTquiz = TableInfo.read(_db, "Tquiz");
        if (! _infoTquiz.equals(_existingTquiz)) {
          return new RoomOpenHelper.ValidationResult(false, "Tquiz(com.zalteria.alraskon.datab.Tquiz).\n"
                  + " Expected:\n" + _infoTquiz + "\n"
                  + " Found:\n" + _existingTquiz);
        }
        // Nine columns. active is false here, unlike Tdelv, which follows.
        final HashMap<String, TableInfo.Column> _columnsTprint = new HashMap<String, TableInfo.Column>(9);
        _columnsTprint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTprint.put("m_name", new TableInfo.Column("m_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTprint.put("m_code", new TableInfo.Column("m_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTprint.put("sy_price", new TableInfo.Column("sy_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTprint.put("d_price", new TableInfo.Column("d_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTprint.put("type1", new TableInfo.Column("type1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTprint.put("year1", new TableInfo.Column("year1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTprint.put("semester", new TableInfo.Column("semester", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTprint.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTprint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTprint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTprint = new TableInfo("Tprint", _columnsTprint, _foreignKeysTprint, _indicesTprint);
        final TableInfo _existingTprint = TableInfo.read(_db, "Tprint");
        if (! _infoTprint.equals(_existingTprint)) {
          return new RoomOpenHelper.ValidationResult(false, "Tprint(com.zalteria.alraskon.datab.Tprint).\n"
                  + " Expected:\n" + _infoTprint + "\n"
                  + " Found:\n" + _existingTprint);
        }
        // active is true, matching the NOT NULL on Tdelv.active. The other columns except id are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTdelv = new HashMap<String, TableInfo.Column>(7);
        _columnsTdelv.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTdelv.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTdelv.put("d_price", new TableInfo.Column("d_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTdelv.put("type1", new TableInfo.Column("type1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTdelv.put("note1", new TableInfo.Column("note1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTdelv.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTdelv.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTdelv = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTdelv = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTdelv = new TableInfo("Tdelv", _columnsTdelv, _foreignKeysTdelv, _indicesTdelv);
        final TableInfo _existingTdelv = TableInfo.read(_db, "Tdelv");
        if (! _infoTdelv.equals(_existingTdelv)) {
          return new RoomOpenHelper.ValidationResult(false, "Tdelv(com.zalteria.alraskon.datab.Tdelv).\n"
                  + " Expected:\n" + _infoTdelv + "\n"
                  + " Found:\n" + _existingTdelv);
        }
        // billId is the second required column. The remaining nine columns are nullable, including
        // user_id and total.
        final HashMap<String, TableInfo.Column> _columnsTbill = new HashMap<String, TableInfo.Column>(11);
        _columnsTbill.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("billId", new TableInfo.Column("billId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("delv_type", new TableInfo.Column("delv_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("delv_price", new TableInfo.Column("delv_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("rec_name", new TableInfo.Column("rec_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("rec_phone", new TableInfo.Column("rec_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbill.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbill = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbill = new TableInfo("Tbill", _columnsTbill, _foreignKeysTbill, _indicesTbill);
        final TableInfo _existingTbill = TableInfo.read(_db, "Tbill");
        if (! _infoTbill.equals(_existingTbill)) {
          return new RoomOpenHelper.ValidationResult(false, "Tbill(com.zalteria.alraskon.datab.Tbill).\n"
                  + " Expected:\n" + _infoTbill + "\n"
                  + " Found:\n" + _existingTbill);
        }
        // The Java variable name drops the underscore, but the table name string keeps
        // "Tbill_detlis". It is the string that must match the file and the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTbillDetlis = new HashMap<String, TableInfo.Column>(5);
        _columnsTbillDetlis.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbillDetlis.put("billId", new TableInfo.Column("billId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbillDetlis.put("m_id", new TableInfo.Column("m_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbillDetlis.put("m_price", new TableInfo.Column("m_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbillDetlis.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbillDetlis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbillDetlis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbillDetlis = new TableInfo("Tbill_detlis", _columnsTbillDetlis, _foreignKeysTbillDetlis, _indicesTbillDetlis);
        final TableInfo _existingTbillDetlis = TableInfo.read(_db, "Tbill_detlis");
        if (! _infoTbillDetlis.equals(_existingTbillDetlis)) {
          return new RoomOpenHelper.ValidationResult(false, "Tbill_detlis(com.zalteria.alraskon.datab.Tbill_detlis).\n"
                  + " Expected:\n" + _infoTbillDetlis + "\n"
                  + " Found:\n" + _existingTbillDetlis);
        }
        // Five of the 11 columns are not-null: id, text1, sender, is_reply and is_deleted.
        // unit_num is TEXT here, while it is INTEGER in Tunits, Tquiz and Tvoice.
        final HashMap<String, TableInfo.Column> _columnsTchat = new HashMap<String, TableInfo.Column>(11);
        _columnsTchat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("text1", new TableInfo.Column("text1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("time1", new TableInfo.Column("time1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("is_reply", new TableInfo.Column("is_reply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("replied_message", new TableInfo.Column("replied_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("unit_num", new TableInfo.Column("unit_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTchat.put("mes_id", new TableInfo.Column("mes_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTchat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTchat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTchat = new TableInfo("Tchat", _columnsTchat, _foreignKeysTchat, _indicesTchat);
        final TableInfo _existingTchat = TableInfo.read(_db, "Tchat");
        if (! _infoTchat.equals(_existingTchat)) {
          return new RoomOpenHelper.ValidationResult(false, "Tchat(com.zalteria.alraskon.datab.Tchat).\n"
                  + " Expected:\n" + _infoTchat + "\n"
                  + " Found:\n" + _existingTchat);
        }
        // The smallest table, with just the key and one nullable name column.
        final HashMap<String, TableInfo.Column> _columnsThomeWorkTitle = new HashMap<String, TableInfo.Column>(2);
        _columnsThomeWorkTitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThomeWorkTitle.put("name1", new TableInfo.Column("name1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThomeWorkTitle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThomeWorkTitle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThomeWorkTitle = new TableInfo("Thome_work_title", _columnsThomeWorkTitle, _foreignKeysThomeWorkTitle, _indicesThomeWorkTitle);
        final TableInfo _existingThomeWorkTitle = TableInfo.read(_db, "Thome_work_title");
        if (! _infoThomeWorkTitle.equals(_existingThomeWorkTitle)) {
          return new RoomOpenHelper.ValidationResult(false, "Thome_work_title(com.zalteria.alraskon.datab.Thome_work_title).\n"
                  + " Expected:\n" + _infoThomeWorkTitle + "\n"
                  + " Found:\n" + _existingThomeWorkTitle);
        }
        // title_id is required, as in its CREATE statement. Only an integer is checked; no
        // reference to Thome_work_title is expected.
        final HashMap<String, TableInfo.Column> _columnsThomeWork = new HashMap<String, TableInfo.Column>(6);
        _columnsThomeWork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThomeWork.put("title_id", new TableInfo.Column("title_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThomeWork.put("name1", new TableInfo.Column("name1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThomeWork.put("url1", new TableInfo.Column("url1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThomeWork.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThomeWork.put("year1", new TableInfo.Column("year1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThomeWork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThomeWork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThomeWork = new TableInfo("Thome_work", _columnsThomeWork, _foreignKeysThomeWork, _indicesThomeWork);
        final TableInfo _existingThomeWork = TableInfo.read(_db, "Thome_work");
        if (! _infoThomeWork.equals(_existingThomeWork)) {
          return new RoomOpenHelper.ValidationResult(false, "Thome_work(com.zalteria.alraskon.datab.Thome_work).\n"
                  + " Expected:\n" + _infoThomeWork + "\n"
                  + " Found:\n" + _existingThomeWork);
        }
        // Eight columns, all nullable except id. sumary and pro are integers, while c_code and
        // url1 are text.
        final HashMap<String, TableInfo.Column> _columnsTuniMaterial = new HashMap<String, TableInfo.Column>(8);
        _columnsTuniMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniMaterial.put("material_name", new TableInfo.Column("material_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniMaterial.put("c_code", new TableInfo.Column("c_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniMaterial.put("sumary", new TableInfo.Column("sumary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniMaterial.put("pro", new TableInfo.Column("pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniMaterial.put("year1", new TableInfo.Column("year1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniMaterial.put("url1", new TableInfo.Column("url1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniMaterial.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTuniMaterial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTuniMaterial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTuniMaterial = new TableInfo("Tuni_material", _columnsTuniMaterial, _foreignKeysTuniMaterial, _indicesTuniMaterial);
        final TableInfo _existingTuniMaterial = TableInfo.read(_db, "Tuni_material");
        if (! _infoTuniMaterial.equals(_existingTuniMaterial)) {
          return new RoomOpenHelper.ValidationResult(false, "Tuni_material(com.zalteria.alraskon.datab.Tuni_material).\n"
                  + " Expected:\n" + _infoTuniMaterial + "\n"
                  + " Found:\n" + _existingTuniMaterial);
        }
        // A column named text is expected alongside title and body. The backticks in the CREATE
        // statement keep that name usable in SQL.
        final HashMap<String, TableInfo.Column> _columnsTnews = new HashMap<String, TableInfo.Column>(8);
        _columnsTnews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnews.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnews.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnews.put("note1", new TableInfo.Column("note1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnews.put("type1", new TableInfo.Column("type1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnews.put("ashtrak", new TableInfo.Column("ashtrak", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnews.put("url1", new TableInfo.Column("url1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTnews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTnews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTnews = new TableInfo("Tnews", _columnsTnews, _foreignKeysTnews, _indicesTnews);
        final TableInfo _existingTnews = TableInfo.read(_db, "Tnews");
        if (! _infoTnews.equals(_existingTnews)) {
          return new RoomOpenHelper.ValidationResult(false, "Tnews(com.zalteria.alraskon.datab.Tnews).\n"
                  + " Expected:\n" + _infoTnews + "\n"
                  + " Found:\n" + _existingTnews);
        }
        // Nine columns with only id required. user_id is a nullable integer, unlike user_type,
        // which is text.
        final HashMap<String, TableInfo.Column> _columnsTnotif = new HashMap<String, TableInfo.Column>(9);
        _columnsTnotif.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnotif.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnotif.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnotif.put("url1", new TableInfo.Column("url1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnotif.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnotif.put("ashtrak", new TableInfo.Column("ashtrak", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnotif.put("note1", new TableInfo.Column("note1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnotif.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTnotif.put("showing", new TableInfo.Column("showing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTnotif = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTnotif = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTnotif = new TableInfo("Tnotif", _columnsTnotif, _foreignKeysTnotif, _indicesTnotif);
        final TableInfo _existingTnotif = TableInfo.read(_db, "Tnotif");
        if (! _infoTnotif.equals(_existingTnotif)) {
          return new RoomOpenHelper.ValidationResult(false, "Tnotif(com.zalteria.alraskon.datab.Tnotif).\n"
                  + " Expected:\n" + _infoTnotif + "\n"
                  + " Found:\n" + _existingTnotif);
        }
        // show1 is false here, while it is true in Tunits. The same name has different nullability
        // in the two tables.
        final HashMap<String, TableInfo.Column> _columnsTuniLink = new HashMap<String, TableInfo.Column>(5);
        _columnsTuniLink.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniLink.put("url_name", new TableInfo.Column("url_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniLink.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniLink.put("show1", new TableInfo.Column("show1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuniLink.put("year1", new TableInfo.Column("year1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTuniLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTuniLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTuniLink = new TableInfo("Tuni_link", _columnsTuniLink, _foreignKeysTuniLink, _indicesTuniLink);
        final TableInfo _existingTuniLink = TableInfo.read(_db, "Tuni_link");
        if (! _infoTuniLink.equals(_existingTuniLink)) {
          return new RoomOpenHelper.ValidationResult(false, "Tuni_link(com.zalteria.alraskon.datab.Tuni_link).\n"
                  + " Expected:\n" + _infoTuniLink + "\n"
                  + " Found:\n" + _existingTuniLink);
        }
        // Eight columns, all nullable except id. order_show and page_num are integers, and
        // voice_path is text.
        final HashMap<String, TableInfo.Column> _columnsTvoice = new HashMap<String, TableInfo.Column>(8);
        _columnsTvoice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvoice.put("material_id", new TableInfo.Column("material_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvoice.put("unit_num", new TableInfo.Column("unit_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvoice.put("page_num", new TableInfo.Column("page_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvoice.put("voice_name", new TableInfo.Column("voice_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvoice.put("voice_path", new TableInfo.Column("voice_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvoice.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvoice.put("order_show", new TableInfo.Column("order_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvoice = new TableInfo("Tvoice", _columnsTvoice, _foreignKeysTvoice, _indicesTvoice);
        final TableInfo _existingTvoice = TableInfo.read(_db, "Tvoice");
        if (! _infoTvoice.equals(_existingTvoice)) {
          return new RoomOpenHelper.ValidationResult(false, "Tvoice(com.zalteria.alraskon.datab.Tvoice).\n"
                  + " Expected:\n" + _infoTvoice + "\n"
                  + " Found:\n" + _existingTvoice);
        }
        // The last table checked. It holds two nullable text columns besides the auto-assigned id.
        final HashMap<String, TableInfo.Column> _columnsTlocalSetting = new HashMap<String, TableInfo.Column>(3);
        _columnsTlocalSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTlocalSetting.put("last_connect", new TableInfo.Column("last_connect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTlocalSetting.put("last_location_update", new TableInfo.Column("last_location_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTlocalSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTlocalSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTlocalSetting = new TableInfo("Tlocal_setting", _columnsTlocalSetting, _foreignKeysTlocalSetting, _indicesTlocalSetting);
        final TableInfo _existingTlocalSetting = TableInfo.read(_db, "Tlocal_setting");
        if (! _infoTlocalSetting.equals(_existingTlocalSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "Tlocal_setting(com.zalteria.alraskon.datab.Tlocal_setting).\n"
                  + " Expected:\n" + _infoTlocalSetting + "\n"
                  + " Found:\n" + _existingTlocalSetting);
        }
        // Reached only when all 21 tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "366b7832986b8780ecea1616d2ca54dd", "7e2c6f50b60ebba2bb8df47bf62870ac");
    // configuration.name is the file name given to the Room builder. The SupportSQLite helper
    // treats a null name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without changing this class. The helper opens the file only when a database is first
    // requested, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should reach observers. The empty shadow map means no FTS
  // tables, and the empty view map means no views depend on these tables. A table left out here
  // would still store data, but queries observing it would never be told of changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Tuser","Tadv","Tashtrak","Tmaterial","Tsetting","Tsubscribe","Tunits","Tquiz","Tprint","Tdelv","Tbill","Tbill_detlis","Tchat","Thome_work_title","Thome_work","Tuni_material","Tnews","Tnotif","Tuni_link","Tvoice","Tlocal_setting");
  }

  // Deletes every row from the 21 tables in one transaction but keeps the tables,
  // room_master_table and its hash, so the database still opens and validates normally afterwards.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed on the builder,
    // because the deletes and the VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the base class so Room's own transaction handling sees
      // it. If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back every delete made so far.
      super.beginTransaction();
      // DELETE FROM leaves the AUTOINCREMENT counters in sqlite_sequence unchanged. New rows in
      // Tuser, Tadv, Tchat and the other AUTOINCREMENT tables therefore get ids above those used
      // before clearing.
      _db.execSQL("DELETE FROM `Tuser`");
      _db.execSQL("DELETE FROM `Tadv`");
      _db.execSQL("DELETE FROM `Tashtrak`");
      _db.execSQL("DELETE FROM `Tmaterial`");
      _db.execSQL("DELETE FROM `Tsetting`");
      _db.execSQL("DELETE FROM `Tsubscribe`");
      _db.execSQL("DELETE FROM `Tunits`");
      _db.execSQL("DELETE FROM `Tquiz`");
      _db.execSQL("DELETE FROM `Tprint`");
      _db.execSQL("DELETE FROM `Tdelv`");
      _db.execSQL("DELETE FROM `Tbill`");
      _db.execSQL("DELETE FROM `Tbill_detlis`");
      _db.execSQL("DELETE FROM `Tchat`");
      _db.execSQL("DELETE FROM `Thome_work_title`");
      _db.execSQL("DELETE FROM `Thome_work`");
      _db.execSQL("DELETE FROM `Tuni_material`");
      _db.execSQL("DELETE FROM `Tnews`");
      _db.execSQL("DELETE FROM `Tnotif`");
      _db.execSQL("DELETE FROM `Tuni_link`");
      _db.execSQL("DELETE FROM `Tvoice`");
      _db.execSQL("DELETE FROM `Tlocal_setting`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on both paths, committing when every delete succeeded and rolling back otherwise.
      super.endTransaction();
      // A full WAL checkpoint moves pending changes into the main file before it is compacted. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, for example when this call is nested in a caller's
      // transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, so the base class
  // can match them against the converters supplied to the builder. An entry is needed for all 21
  // DAOs, even those that report none.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TuserDao.class, TuserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TadvDao.class, TadvDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TashtrakDao.class, TashtrakDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TmaterialDao.class, TmaterialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TsettingDao.class, TsettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TsubscribeDao.class, TsubscribeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TunitsDao.class, TunitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TquizDao.class, TquizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TprintDao.class, TprintDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TdelvDao.class, TdelvDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TbillDao.class, TbillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TbillDetailsDao.class, TbillDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TchatDao.class, TchatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Thome_work_titleDao.class, Thome_work_titleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Thome_workDao.class, Thome_workDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Tuni_materialDao.class, Tuni_materialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TnewsDao.class, TnewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TnotifDao.class, TnotifDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Tuni_linkDao.class, Tuni_linkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvoiceDao.class, TvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Tlocal_settingDao.class, Tlocal_settingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because no automatic migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so moving this database off schema version 1 relies on
  // migrations or a destructive fallback given to the builder. The specs argument is not read.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked lazy creation. The unlocked read is the fast path once the field is set.
  // The second null test inside the lock stops two threads that both saw null from building two
  // instances. The lock is this database object, shared by every DAO getter, so first calls to
  // different getters briefly wait on each other.
  @Override
  public TuserDao tuserDao() {
    if (_tuserDao != null) {
      return _tuserDao;
    } else {
      synchronized(this) {
        if(_tuserDao == null) {
          _tuserDao = new TuserDao_Impl(this);
        }
        return _tuserDao;
      }
    }
  }

  // Same pattern as tuserDao. The DAO receives this database, so its work runs on the open helper
  // built in createOpenHelper.
  @Override
  public TadvDao tadvDao() {
    if (_tadvDao != null) {
      return _tadvDao;
    } else {
      synchronized(this) {
        if(_tadvDao == null) {
          _tadvDao = new TadvDao_Impl(this);
        }
        return _tadvDao;
      }
    }
  }

  // The capitalised name matches the abstract method declared in AppDatabase, as @Override
  // requires. Renaming one without the other stops the class from compiling.
  @Override
  public TashtrakDao TashtrakDao() {
    if (_tashtrakDao != null) {
      return _tashtrakDao;
    } else {
      synchronized(this) {
        if(_tashtrakDao == null) {
          _tashtrakDao = new TashtrakDao_Impl(this);
        }
        return _tashtrakDao;
      }
    }
  }

  // Once created, the same TmaterialDao_Impl is returned for as long as this database object
  // lives. clearAllTables empties tables but does not reset this field.
  @Override
  public TmaterialDao TmaterialDao() {
    if (_tmaterialDao != null) {
      return _tmaterialDao;
    } else {
      synchronized(this) {
        if(_tmaterialDao == null) {
          _tmaterialDao = new TmaterialDao_Impl(this);
        }
        return _tmaterialDao;
      }
    }
  }

  // After the first call, this returns the cached instance without taking the lock. Only callers
  // that find the field null contend for the monitor.
  @Override
  public TsettingDao TsettingDao() {
    if (_tsettingDao != null) {
      return _tsettingDao;
    } else {
      synchronized(this) {
        if(_tsettingDao == null) {
          _tsettingDao = new TsettingDao_Impl(this);
        }
        return _tsettingDao;
      }
    }
  }

  // If two threads race on the first call, one builds the instance and the other finds it already
  // set on the re-check inside the lock.
  @Override
  public TsubscribeDao TsubscribeDao() {
    if (_tsubscribeDao != null) {
      return _tsubscribeDao;
    } else {
      synchronized(this) {
        if(_tsubscribeDao == null) {
          _tsubscribeDao = new TsubscribeDao_Impl(this);
        }
        return _tsubscribeDao;
      }
    }
  }

  // The volatile read outside the lock is what makes the unsynchronised fast path see a fully
  // constructed TunitsDao_Impl.
  @Override
  public TunitsDao TunitsDao() {
    if (_tunitsDao != null) {
      return _tunitsDao;
    } else {
      synchronized(this) {
        if(_tunitsDao == null) {
          _tunitsDao = new TunitsDao_Impl(this);
        }
        return _tunitsDao;
      }
    }
  }

  // Same lazy creation, with the return inside the synchronized block so the value read is the one
  // checked under the lock.
  @Override
  public TquizDao TquizDao() {
    if (_tquizDao != null) {
      return _tquizDao;
    } else {
      synchronized(this) {
        if(_tquizDao == null) {
          _tquizDao = new TquizDao_Impl(this);
        }
        return _tquizDao;
      }
    }
  }

  // Assigns the field inside the lock before returning, so later calls take the unlocked branch.
  @Override
  public TprintDao TprintDao() {
    if (_tprintDao != null) {
      return _tprintDao;
    } else {
      synchronized(this) {
        if(_tprintDao == null) {
          _tprintDao = new TprintDao_Impl(this);
        }
        return _tprintDao;
      }
    }
  }

  // Constructing the DAO inside the lock also means no other DAO getter can finish its own first
  // construction at the same moment.
  @Override
  public TdelvDao TdelvDao() {
    if (_tdelvDao != null) {
      return _tdelvDao;
    } else {
      synchronized(this) {
        if(_tdelvDao == null) {
          _tdelvDao = new TdelvDao_Impl(this);
        }
        return _tdelvDao;
      }
    }
  }

  // Same once-only creation. The method name must stay TbillDao to keep overriding the abstract
  // getter.
  @Override
  public TbillDao TbillDao() {
    if (_tbillDao != null) {
      return _tbillDao;
    } else {
      synchronized(this) {
        if(_tbillDao == null) {
          _tbillDao = new TbillDao_Impl(this);
        }
        return _tbillDao;
      }
    }
  }

  // The getter name TbillDetailsDao differs from the table name string Tbill_detlis used elsewhere
  // in this class. Only the getter name has to match AppDatabase.
  @Override
  public TbillDetailsDao TbillDetailsDao() {
    if (_tbillDetailsDao != null) {
      return _tbillDetailsDao;
    } else {
      synchronized(this) {
        if(_tbillDetailsDao == null) {
          _tbillDetailsDao = new TbillDetailsDao_Impl(this);
        }
        return _tbillDetailsDao;
      }
    }
  }

  // Returns one shared TchatDao_Impl per database object, created on first use.
  @Override
  public TchatDao TchatDao() {
    if (_tchatDao != null) {
      return _tchatDao;
    } else {
      synchronized(this) {
        if(_tchatDao == null) {
          _tchatDao = new TchatDao_Impl(this);
        }
        return _tchatDao;
      }
    }
  }

  // Underscored names such as Thome_work_titleDao are used as declared in AppDatabase and must
  // stay as they are to keep overriding.
  @Override
  public Thome_work_titleDao Thome_work_titleDao() {
    if (_thome_work_titleDao != null) {
      return _thome_work_titleDao;
    } else {
      synchronized(this) {
        if(_thome_work_titleDao == null) {
          _thome_work_titleDao = new Thome_work_titleDao_Impl(this);
        }
        return _thome_work_titleDao;
      }
    }
  }

  // Same lazy pattern. If the first construction throws, the field remains null and the next call
  // tries again.
  @Override
  public Thome_workDao Thome_workDao() {
    if (_thome_workDao != null) {
      return _thome_workDao;
    } else {
      synchronized(this) {
        if(_thome_workDao == null) {
          _thome_workDao = new Thome_workDao_Impl(this);
        }
        return _thome_workDao;
      }
    }
  }

  // Shares the database-wide monitor with the other getters, so only one first-time DAO
  // construction runs at a time.
  @Override
  public Tuni_materialDao Tuni_materialDao() {
    if (_tuni_materialDao != null) {
      return _tuni_materialDao;
    } else {
      synchronized(this) {
        if(_tuni_materialDao == null) {
          _tuni_materialDao = new Tuni_materialDao_Impl(this);
        }
        return _tuni_materialDao;
      }
    }
  }

  // Created on first call and then reused. Repeated calls return the identical object, not a new
  // one.
  @Override
  public TnewsDao TnewsDao() {
    if (_tnewsDao != null) {
      return _tnewsDao;
    } else {
      synchronized(this) {
        if(_tnewsDao == null) {
          _tnewsDao = new TnewsDao_Impl(this);
        }
        return _tnewsDao;
      }
    }
  }

  // The unlocked null test is repeated under the lock because another thread may have assigned the
  // field in between.
  @Override
  public TnotifDao TnotifDao() {
    if (_tnotifDao != null) {
      return _tnotifDao;
    } else {
      synchronized(this) {
        if(_tnotifDao == null) {
          _tnotifDao = new TnotifDao_Impl(this);
        }
        return _tnotifDao;
      }
    }
  }

  // Same pattern as the getters above, returning the cached Tuni_linkDao_Impl after the first
  // call.
  @Override
  public Tuni_linkDao Tuni_linkDao() {
    if (_tuni_linkDao != null) {
      return _tuni_linkDao;
    } else {
      synchronized(this) {
        if(_tuni_linkDao == null) {
          _tuni_linkDao = new Tuni_linkDao_Impl(this);
        }
        return _tuni_linkDao;
      }
    }
  }

  // Builds TvoiceDao_Impl with this database at most once per database object.
  @Override
  public TvoiceDao TvoiceDao() {
    if (_tvoiceDao != null) {
      return _tvoiceDao;
    } else {
      synchronized(this) {
        if(_tvoiceDao == null) {
          _tvoiceDao = new TvoiceDao_Impl(this);
        }
        return _tvoiceDao;
      }
    }
  }

  // The last of the 21 getters. As with the others, the returned instance is cached in a volatile
  // field and never replaced.
  @Override
  public Tlocal_settingDao Tlocal_settingDao() {
    if (_tlocal_settingDao != null) {
      return _tlocal_settingDao;
    } else {
      synchronized(this) {
        if(_tlocal_settingDao == null) {
          _tlocal_settingDao = new Tlocal_settingDao_Impl(this);
        }
        return _tlocal_settingDao;
      }
    }
  }
}
