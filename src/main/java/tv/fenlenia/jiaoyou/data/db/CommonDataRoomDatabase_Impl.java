/*
 * Wires a Room SQLite database with two tables into the Room runtime: browse records keyed by user
 * id, and online-notice rows with an auto-increment id. createOpenHelper builds the callback that
 * creates, drops, validates and opens the schema. Its onOpen stores the connection in mDatabase
 * and starts the invalidation tracker from createInvalidationTracker, which watches both tables.
 * Each DAO getter lazily builds one shared instance, published through a volatile field with
 * double-checked locking. clearAllTables empties both tables in one transaction and then compacts
 * the file.
 */
package tv.fenlenia.jiaoyou.data.db;

import app.conversation.dao.BrowseRecordDao;
import app.conversation.dao.BrowseRecordDaoImpl;
import app.conversation.dao.GoOnlineNoticeDao;
import app.conversation.dao.GoOnlineNoticeDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CommonDataRoomDatabase_Impl extends CommonDataRoomDatabase {
  /**
   * Set lazily by getCommonDao; volatile so that a thread reading it without the lock sees a fully
   * constructed instance.
   */
  public volatile BrowseRecordDao browseRecordDao;

  public volatile GoOnlineNoticeDao goOnlineNoticeDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the two named tables
    // are observed for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "browseRecordInfo","goOnlineNoticeInfo");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2. RoomOpenHelper compares the hash stored in
    // room_master_table against the first string passed after the delegate to decide whether the
    // file's schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the primary key, so the table holds at most one row per user, and every column
        // rejects null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `browseRecordInfo` (`userId` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `nickName` TEXT NOT NULL, `age` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `desc` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goOnlineNoticeInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `memberList` TEXT NOT NULL, `type` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity for later opens; INSERT OR REPLACE keeps a single row under
        // the fixed id, however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3654f6b34e27f377c9c2d838698c9c6e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. Registered callbacks are then told through
        // onDestructiveMigration that stored data was lost.
        _db.execSQL("DROP TABLE IF EXISTS `browseRecordInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `goOnlineNoticeInfo`");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so the invalidation tracker and the callbacks below work
        // against this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before a migration runs, so they cannot fire
        // against tables being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected layout: every column is NOT NULL, userId has primary-key position
        // 1 and the rest 0. It has no foreign keys or indices. Any difference from the table read
        // from disk returns an invalid result with both layouts in the message, and the second
        // table is then not checked.
        final HashMap<String, TableInfo.Column> _columnsBrowseRecordInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsBrowseRecordInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsBrowseRecordInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsBrowseRecordInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowseRecordInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowseRecordInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowseRecordInfo = new TableInfo("browseRecordInfo", _columnsBrowseRecordInfo, _foreignKeysBrowseRecordInfo, _indicesBrowseRecordInfo);
        final TableInfo _existingBrowseRecordInfo = TableInfo.read(_db, "browseRecordInfo");
        if (! _infoBrowseRecordInfo.equals(_existingBrowseRecordInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "browseRecordInfo(tv.fenlenia.jiaoyou.data.entity.BrowseRecordInfo).\n"
                  + " Expected:\n" + _infoBrowseRecordInfo + "\n"
                  + " Found:\n" + _existingBrowseRecordInfo);
        }
        // Same comparison for the notice table, where id is the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsGoOnlineNoticeInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsGoOnlineNoticeInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGoOnlineNoticeInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsGoOnlineNoticeInfo.put("memberList", new TableInfo.Column("memberList", "TEXT", true, 0, null, 1));
        _columnsGoOnlineNoticeInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsGoOnlineNoticeInfo.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoOnlineNoticeInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoOnlineNoticeInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoOnlineNoticeInfo = new TableInfo("goOnlineNoticeInfo", _columnsGoOnlineNoticeInfo, _foreignKeysGoOnlineNoticeInfo, _indicesGoOnlineNoticeInfo);
        final TableInfo _existingGoOnlineNoticeInfo = TableInfo.read(_db, "goOnlineNoticeInfo");
        if (! _infoGoOnlineNoticeInfo.equals(_existingGoOnlineNoticeInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "goOnlineNoticeInfo(tv.fenlenia.jiaoyou.data.entity.GoOnlineNoticeInfo).\n"
                  + " Expected:\n" + _infoGoOnlineNoticeInfo + "\n"
                  + " Found:\n" + _existingGoOnlineNoticeInfo);
        }
        // Reached only when both tables match their expected layouts exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3654f6b34e27f377c9c2d838698c9c6e", "70d3f4f1f0a31fd93826eabe45d45725");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converters its implementation declares it needs, so Room
    // can check they were supplied.
    _typeConvertersMap.put(BrowseRecordDao.class, BrowseRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GoOnlineNoticeDao.class, GoOnlineNoticeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BrowseRecordDao getCommonDao() {
    // Fast path with no locking once the DAO exists.
    if (browseRecordDao != null) {
      return browseRecordDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads racing past the first check cannot each build a
        // separate DAO.
        if(browseRecordDao == null) {
          browseRecordDao = new BrowseRecordDaoImpl(this);
        }
        return browseRecordDao;
      }
    }
  }

  @Override
  public GoOnlineNoticeDao getCommonMessageDao() {
    if (goOnlineNoticeDao != null) {
      return goOnlineNoticeDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern as getCommonDao, guarded by the same monitor.
        if(goOnlineNoticeDao == null) {
          goOnlineNoticeDao = new GoOnlineNoticeDaoImpl(this);
        }
        return goOnlineNoticeDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `browseRecordInfo`");
      _db.execSQL("DELETE FROM `goOnlineNoticeInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back to the main
      // file. VACUUM then runs only when no outer transaction is still open, since SQLite refuses
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
