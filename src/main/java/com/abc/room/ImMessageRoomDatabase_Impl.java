/*
 * Opens, creates, validates and clears a two-table SQLite message store on top of Room.
 * createOpenHelper wires a RoomOpenHelper delegate that creates or drops the imMessageInfo and
 * imTipsMsgInfo tables, checks on open that their live shape matches the expected columns, and
 * passes lifecycle events on to registered callbacks. The DAO accessors build their
 * implementations lazily under this instance's lock, and both DAOs share this database. Each
 * method lists the two table names separately, so the creation, drop, validation, clearing and
 * invalidation code must stay in step with one another.
 */
package com.abc.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.im.message.MessageDao;
import app.im.message.MessageDaoImpl;
import app.im.message.TipsMsgDao;
import app.im.message.TipsMsgDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImMessageRoomDatabase_Impl extends ImMessageRoomDatabase {
  /**
   * Both DAO fields are volatile so that the unlocked read in the accessors sees a fully built
   * instance once another thread has published it.
   */
  public volatile MessageDao imMessageDao;

  public volatile TipsMsgDao imTipsMsgDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to the Delegate is the schema version that Room compares with the stored one to
    // decide between create, migrate or open. The first string passed after the delegate must
    // match the value written into room_master_table in createAllTables, or the open check fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except id is NOT NULL, and id is an autoincrementing primary key. Inserts
        // must therefore supply all 44 other values, including empty strings for unused text
        // fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `imMessageInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `fromSystem` INTEGER NOT NULL, `tranceId` TEXT NOT NULL, `oneselfId` TEXT NOT NULL, `oppositeId` TEXT NOT NULL, `md5Id` TEXT NOT NULL, `sendStatus` INTEGER NOT NULL, `sendStatusDescription` TEXT NOT NULL, `msgStatus` INTEGER NOT NULL, `sendId` TEXT NOT NULL, `sendNickName` TEXT NOT NULL, `sendAvatar` TEXT NOT NULL, `sendAge` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `receiverId` TEXT NOT NULL, `receiverNickName` TEXT NOT NULL, `receiverAvatar` TEXT NOT NULL, `receiverAge` INTEGER NOT NULL, `outGoing` INTEGER NOT NULL, `dataTime` INTEGER NOT NULL, `content` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `url1` TEXT NOT NULL, `url2` TEXT NOT NULL, `giftName` TEXT NOT NULL, `giftLeftDescription` TEXT NOT NULL, `giftRightDescription` TEXT NOT NULL, `giftUrl` TEXT NOT NULL, `giftResource` TEXT NOT NULL, `giftType` INTEGER NOT NULL, `linkId` INTEGER NOT NULL, `linkDuration` INTEGER NOT NULL, `linkModel` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `intimacyProgress` INTEGER NOT NULL, `intimacyText` TEXT NOT NULL, `innerIntimacyProgress` INTEGER NOT NULL, `msgEarningsStatus` INTEGER NOT NULL, `msgPrice` INTEGER NOT NULL, `msgSubType` INTEGER NOT NULL, `noReplyRefundTypeForMale` INTEGER NOT NULL, `violationHintMsg` TEXT NOT NULL, `sensitive` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `imTipsMsgInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `lastShowTime` INTEGER NOT NULL, `msgPrice` INTEGER NOT NULL, `msgType` INTEGER NOT NULL)");
        // The master table holds a single row whose hash Room reads back on later opens. INSERT OR
        // REPLACE keeps it a single row even if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ef2ad54796c350e62462d412b78efa8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped, so room_master_table survives. Callbacks are then
        // told that a destructive migration happened on this connection.
        _db.execSQL("DROP TABLE IF EXISTS `imMessageInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `imTipsMsgInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is initialised. The user
        // callbacks run last, so they see a fully set-up instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are removed before any migration runs so they cannot fire
        // against half-migrated tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, an SQL type, a not-null flag and a primary-key position: id
        // gets 1, and every other column gets 0. None has a default. For example, a live table
        // whose msgPrice column allowed nulls would differ in the not-null flag and fail the
        // equality check below.
        final HashMap<String, TableInfo.Column> _columnsImMessageInfo = new HashMap<String, TableInfo.Column>(45);
        _columnsImMessageInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("fromSystem", new TableInfo.Column("fromSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("tranceId", new TableInfo.Column("tranceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("oneselfId", new TableInfo.Column("oneselfId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("oppositeId", new TableInfo.Column("oppositeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("md5Id", new TableInfo.Column("md5Id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("sendStatusDescription", new TableInfo.Column("sendStatusDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("msgStatus", new TableInfo.Column("msgStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("sendId", new TableInfo.Column("sendId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("sendNickName", new TableInfo.Column("sendNickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("sendAvatar", new TableInfo.Column("sendAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("sendAge", new TableInfo.Column("sendAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("receiverId", new TableInfo.Column("receiverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("receiverNickName", new TableInfo.Column("receiverNickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("receiverAvatar", new TableInfo.Column("receiverAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("receiverAge", new TableInfo.Column("receiverAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("outGoing", new TableInfo.Column("outGoing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("url1", new TableInfo.Column("url1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("url2", new TableInfo.Column("url2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("giftName", new TableInfo.Column("giftName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("giftLeftDescription", new TableInfo.Column("giftLeftDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("giftRightDescription", new TableInfo.Column("giftRightDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("giftUrl", new TableInfo.Column("giftUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("giftResource", new TableInfo.Column("giftResource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("giftType", new TableInfo.Column("giftType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("linkId", new TableInfo.Column("linkId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("linkDuration", new TableInfo.Column("linkDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("linkModel", new TableInfo.Column("linkModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("intimacyProgress", new TableInfo.Column("intimacyProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("intimacyText", new TableInfo.Column("intimacyText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("innerIntimacyProgress", new TableInfo.Column("innerIntimacyProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("msgEarningsStatus", new TableInfo.Column("msgEarningsStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("msgPrice", new TableInfo.Column("msgPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("msgSubType", new TableInfo.Column("msgSubType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("noReplyRefundTypeForMale", new TableInfo.Column("noReplyRefundTypeForMale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("violationHintMsg", new TableInfo.Column("violationHintMsg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageInfo.put("sensitive", new TableInfo.Column("sensitive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImMessageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImMessageInfo = new TableInfo("imMessageInfo", _columnsImMessageInfo, _foreignKeysImMessageInfo, _indicesImMessageInfo);
        // TableInfo.read inspects the table as it actually exists on disk, and equality compares
        // columns, foreign keys and indices. The expected sets for foreign keys and indices are
        // empty here.
        final TableInfo _existingImMessageInfo = TableInfo.read(_db, "imMessageInfo");
        // The first mismatch returns at once with the expected and found descriptions. The tips
        // table is then not examined at all.
        if (! _infoImMessageInfo.equals(_existingImMessageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "imMessageInfo(com.abc.room.ImMessageInfo).\n"
                  + " Expected:\n" + _infoImMessageInfo + "\n"
                  + " Found:\n" + _existingImMessageInfo);
        }
        // The tips table is checked the same way against its five columns.
        final HashMap<String, TableInfo.Column> _columnsImTipsMsgInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsImTipsMsgInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImTipsMsgInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImTipsMsgInfo.put("lastShowTime", new TableInfo.Column("lastShowTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImTipsMsgInfo.put("msgPrice", new TableInfo.Column("msgPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImTipsMsgInfo.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImTipsMsgInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImTipsMsgInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImTipsMsgInfo = new TableInfo("imTipsMsgInfo", _columnsImTipsMsgInfo, _foreignKeysImTipsMsgInfo, _indicesImTipsMsgInfo);
        final TableInfo _existingImTipsMsgInfo = TableInfo.read(_db, "imTipsMsgInfo");
        if (! _infoImTipsMsgInfo.equals(_existingImTipsMsgInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "imTipsMsgInfo(com.abc.room.ImTipsMsgInfo).\n"
                  + " Expected:\n" + _infoImTipsMsgInfo + "\n"
                  + " Found:\n" + _existingImTipsMsgInfo);
        }
        // Success is reported only after both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ef2ad54796c350e62462d412b78efa8", "922dfa37dd0447daaa64f482467a3bba");
    // The helper is named from configuration.name and built by the configured factory.
    // _openCallback is what runs the create, open and validation steps above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Asserting off the main thread here makes the blocking deletes, checkpoint and VACUUM fail
    // fast on the UI thread rather than stall it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `imMessageInfo`");
      _db.execSQL("DELETE FROM `imTipsMsgInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended, so the deletions are copied from the
      // write-ahead log into the main file. SQLite refuses VACUUM inside a transaction, so it runs
      // only when no outer transaction is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches both tables so that observers of either are notified after writes. The
    // maps are empty because there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "imMessageInfo","imTipsMsgInfo");
  }

  @Override
  public MessageDao messageDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // test inside the lock stops two racing threads from each building a MessageDaoImpl.
    if (imMessageDao != null) {
      return imMessageDao;
    } else {
      synchronized(this) {
        if(imMessageDao == null) {
          imMessageDao = new MessageDaoImpl(this);
        }
        return imMessageDao;
      }
    }
  }

  @Override
  public TipsMsgDao tipsMsgDao() {
    // The same lazy, lock-guarded construction is used for the tips DAO, and it shares this
    // instance's monitor with messageDao.
    if (imTipsMsgDao != null) {
      return imTipsMsgDao;
    } else {
      synchronized(this) {
        if(imTipsMsgDao == null) {
          imTipsMsgDao = new TipsMsgDaoImpl(this);
        }
        return imTipsMsgDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the type-converter classes its implementation declares it
    // needs, so Room can check that they were supplied at build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TipsMsgDao.class, TipsMsgDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
