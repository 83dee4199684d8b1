/*
 * Defines the concrete Room database over four message tables: it builds the open helper that
 * creates, drops and checks the schema, sets up an invalidation tracker over the same four tables,
 * and hands out lazily built DAO objects. When the database is opened, RoomOpenHelper drives the
 * Delegate below: createAllTables runs on a new file, onValidateSchema compares each table's live
 * layout with the expected column maps, and onOpen stores the database and starts the tracker
 * before user callbacks run. clearAllTables empties all four tables in one transaction. The three
 * DAO getters share one lock and each caches its object in a volatile field, so repeated calls to
 * a getter return the same instance.
 */
package com.quavadex.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.message.dao.CoverDao;
import app.message.dao.CoverDao_Impl;
import app.message.dao.ExtraDao;
import app.message.dao.ExtraDao_Impl;
import app.message.dao.MsgDao;
import app.message.dao.MsgDao_Impl;
import app.message.dao.RelationDao;
import app.message.dao.RelationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class MessageCoverRoomDatabase_Impl extends MessageCoverRoomDatabase {
    /**
     * Cache for the RelationDao built by getRelationDao. It is volatile so the unlocked null check
     * in the getter sees a fully built object once another thread has stored it.
     */
    public volatile RelationDao coverDao;
    /**
     * Cache for the MsgDao built by getMsgDao. It starts null and is written at most once, inside
     * the synchronized block.
     */
    public volatile MsgDao msgInfoDao;
    /**
     * Cache for the CoverDao built by getCoverDao. It follows the same volatile, write-once rule
     * as the two fields above.
     */
    public volatile CoverDao replyDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker is told there are no shadow tables and no views to
        // map onto base tables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The tracker watches these four table names. A write to any of them marks observers of
        // that table as invalidated, and the list matches the four tables that are created,
        // dropped and cleared below.
        return new InvalidationTracker(this, hashMap, hashMap2, "conversationMsgInfo", "noReplyMsgInfo", "timeOutMessageInfo", "officialCover");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 passed to Delegate is the schema version. The first hash given after the delegate
        // matches the identity hash that createAllTables writes into room_master_table. On open,
        // RoomOpenHelper compares the stored hash with it to decide whether the file's schema is
        // the one this code expects.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this statement run on a file that already has the table
                // without failing. This table has 24 columns, the last two being intimacy and
                // hasAddIntimacy, which the noReply and timeOut tables lack.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversationMsgInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner` TEXT NOT NULL, `userId` TEXT NOT NULL, `targetAppTag` INTEGER NOT NULL, `targetAppName` TEXT NOT NULL, `ext` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `type` INTEGER NOT NULL, `realname` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL, `replied` INTEGER NOT NULL, `onlineState` INTEGER NOT NULL, `latestStatus` INTEGER NOT NULL, `userReplyTime` INTEGER NOT NULL, `linkId` INTEGER NOT NULL, `linkDuration` INTEGER NOT NULL, `linkModel` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `intimacy` INTEGER NOT NULL, `hasAddIntimacy` INTEGER NOT NULL)");
                // This table and timeOutMessageInfo share the same 22 columns as
                // conversationMsgInfo minus the two intimacy columns. Any column change here has
                // to be mirrored in hashMap2 in onValidateSchema, or validation fails on the next
                // open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `noReplyMsgInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner` TEXT NOT NULL, `userId` TEXT NOT NULL, `targetAppTag` INTEGER NOT NULL, `targetAppName` TEXT NOT NULL, `ext` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `type` INTEGER NOT NULL, `realname` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL, `replied` INTEGER NOT NULL, `onlineState` INTEGER NOT NULL, `latestStatus` INTEGER NOT NULL, `userReplyTime` INTEGER NOT NULL, `linkId` INTEGER NOT NULL, `linkDuration` INTEGER NOT NULL, `linkModel` INTEGER NOT NULL, `linkType` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `timeOutMessageInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner` TEXT NOT NULL, `userId` TEXT NOT NULL, `targetAppTag` INTEGER NOT NULL, `targetAppName` TEXT NOT NULL, `ext` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `type` INTEGER NOT NULL, `realname` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL, `replied` INTEGER NOT NULL, `onlineState` INTEGER NOT NULL, `latestStatus` INTEGER NOT NULL, `userReplyTime` INTEGER NOT NULL, `linkId` INTEGER NOT NULL, `linkDuration` INTEGER NOT NULL, `linkModel` INTEGER NOT NULL, `linkType` INTEGER NOT NULL)");
                // officialCover has no AUTOINCREMENT id and is keyed by the text column
                // oppositeId. A second row with an oppositeId already present conflicts with the
                // primary key rather than adding a row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `officialCover` (`oppositeId` TEXT NOT NULL, `oneselfId` TEXT NOT NULL, `dataTime` INTEGER NOT NULL, `textContent` TEXT NOT NULL, `url` TEXT NOT NULL, `jumpText` TEXT NOT NULL, `jumpUrl` TEXT NOT NULL, `avatar` TEXT NOT NULL, `nickName` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, PRIMARY KEY(`oppositeId`))");
                // room_master_table holds the identity hash that Room reads back on later opens to
                // check the schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table,
                // so running this again overwrites the hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dd2ffbdf1363c4f4353eada0dbd1ab1')");
            }

            // Drops the four data tables but leaves room_master_table in place. Registered
            // callbacks are told afterwards through onDestructiveMigration, so they see the
            // database with the tables already gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `conversationMsgInfo`");
                db.execSQL("DROP TABLE IF EXISTS `noReplyMsgInfo`");
                db.execSQL("DROP TABLE IF EXISTS `timeOutMessageInfo`");
                db.execSQL("DROP TABLE IF EXISTS `officialCover`");
                // mCallbacks is null when no callbacks were registered, so the loop is skipped
                // rather than failing. The size is read once before the loop, and callbacks run in
                // list order.
                if (MessageCoverRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageCoverRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessageCoverRoomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            // Runs only when the database file is first created, after createAllTables. It just
            // forwards onCreate to each registered callback in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (MessageCoverRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageCoverRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessageCoverRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker and the callbacks run, so anything they trigger already
                // sees this db stored on the database object.
                MessageCoverRoomDatabase_Impl.this.mDatabase = db;
                MessageCoverRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (MessageCoverRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageCoverRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessageCoverRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // The only step is dropping leftover FTS sync triggers.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the four tables in a fixed order: conversationMsgInfo, noReplyMsgInfo,
            // timeOutMessageInfo, officialCover. It returns at the first table whose live layout
            // differs, so a valid result with a null message comes only when all four match. The
            // failure message names the table and prints both the expected and the found
            // TableInfo.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(24);
                // The fourth argument is the column's position in the primary key. id gets 1 as
                // the sole key column, and every other column gets 0, meaning it is not part of
                // the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap.put("targetAppTag", new TableInfo.Column("targetAppTag", "INTEGER", true, 0, null, 1));
                hashMap.put("targetAppName", new TableInfo.Column("targetAppName", "TEXT", true, 0, null, 1));
                hashMap.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                hashMap.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("realname", new TableInfo.Column("realname", "TEXT", true, 0, null, 1));
                hashMap.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
                hashMap.put("snippet", new TableInfo.Column("snippet", "TEXT", true, 0, null, 1));
                hashMap.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
                hashMap.put("msgCount", new TableInfo.Column("msgCount", "INTEGER", true, 0, null, 1));
                hashMap.put("replied", new TableInfo.Column("replied", "INTEGER", true, 0, null, 1));
                hashMap.put("onlineState", new TableInfo.Column("onlineState", "INTEGER", true, 0, null, 1));
                hashMap.put("latestStatus", new TableInfo.Column("latestStatus", "INTEGER", true, 0, null, 1));
                hashMap.put("userReplyTime", new TableInfo.Column("userReplyTime", "INTEGER", true, 0, null, 1));
                hashMap.put("linkId", new TableInfo.Column("linkId", "INTEGER", true, 0, null, 1));
                hashMap.put("linkDuration", new TableInfo.Column("linkDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("linkModel", new TableInfo.Column("linkModel", "INTEGER", true, 0, null, 1));
                hashMap.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, 1));
                hashMap.put("intimacy", new TableInfo.Column("intimacy", "INTEGER", true, 0, null, 1));
                hashMap.put("hasAddIntimacy", new TableInfo.Column("hasAddIntimacy", "INTEGER", true, 0, null, 1));
                // The two empty sets state that the table has no foreign keys and no indices. A
                // live table with either would not compare equal.
                TableInfo expectedConversation = new TableInfo("conversationMsgInfo", hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read builds the live layout from the opened file. If the table is
                // missing, it will not equal the expected layout, and validation fails here.
                TableInfo existingConversation = TableInfo.read(db, "conversationMsgInfo");
                // For example, a file holding an older conversationMsgInfo without the intimacy
                // column reads back 23 columns against the expected 24. The maps then differ, and
                // the method returns false here.
                if (!expectedConversation.equals(existingConversation)) {
                    return new RoomOpenHelper.ValidationResult(false, "conversationMsgInfo(com.quavadex.db.ConversationMsgInfo).\n Expected:\n" + expectedConversation + "\n Found:\n" + existingConversation);
                }
                HashMap hashMap2 = new HashMap(22);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, 1));
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap2.put("targetAppTag", new TableInfo.Column("targetAppTag", "INTEGER", true, 0, null, 1));
                hashMap2.put("targetAppName", new TableInfo.Column("targetAppName", "TEXT", true, 0, null, 1));
                hashMap2.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                hashMap2.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap2.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap2.put("realname", new TableInfo.Column("realname", "TEXT", true, 0, null, 1));
                hashMap2.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
                hashMap2.put("snippet", new TableInfo.Column("snippet", "TEXT", true, 0, null, 1));
                hashMap2.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("msgCount", new TableInfo.Column("msgCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("replied", new TableInfo.Column("replied", "INTEGER", true, 0, null, 1));
                hashMap2.put("onlineState", new TableInfo.Column("onlineState", "INTEGER", true, 0, null, 1));
                hashMap2.put("latestStatus", new TableInfo.Column("latestStatus", "INTEGER", true, 0, null, 1));
                hashMap2.put("userReplyTime", new TableInfo.Column("userReplyTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("linkId", new TableInfo.Column("linkId", "INTEGER", true, 0, null, 1));
                hashMap2.put("linkDuration", new TableInfo.Column("linkDuration", "INTEGER", true, 0, null, 1));
                hashMap2.put("linkModel", new TableInfo.Column("linkModel", "INTEGER", true, 0, null, 1));
                hashMap2.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, 1));
                TableInfo expectedNoReply = new TableInfo("noReplyMsgInfo", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo existingNoReply = TableInfo.read(db, "noReplyMsgInfo");
                if (!expectedNoReply.equals(existingNoReply)) {
                    return new RoomOpenHelper.ValidationResult(false, "noReplyMsgInfo(com.quavadex.db.NoReplyMessageInfo).\n Expected:\n" + expectedNoReply + "\n Found:\n" + existingNoReply);
                }
                // Same column set as hashMap2. Both tables are checked separately because each has
                // its own name and its own TableInfo.read.
                HashMap hashMap3 = new HashMap(22);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, 1));
                hashMap3.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap3.put("targetAppTag", new TableInfo.Column("targetAppTag", "INTEGER", true, 0, null, 1));
                hashMap3.put("targetAppName", new TableInfo.Column("targetAppName", "TEXT", true, 0, null, 1));
                hashMap3.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                hashMap3.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap3.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap3.put("realname", new TableInfo.Column("realname", "TEXT", true, 0, null, 1));
                hashMap3.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
                hashMap3.put("snippet", new TableInfo.Column("snippet", "TEXT", true, 0, null, 1));
                hashMap3.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("msgCount", new TableInfo.Column("msgCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("replied", new TableInfo.Column("replied", "INTEGER", true, 0, null, 1));
                hashMap3.put("onlineState", new TableInfo.Column("onlineState", "INTEGER", true, 0, null, 1));
                hashMap3.put("latestStatus", new TableInfo.Column("latestStatus", "INTEGER", true, 0, null, 1));
                hashMap3.put("userReplyTime", new TableInfo.Column("userReplyTime", "INTEGER", true, 0, null, 1));
                hashMap3.put("linkId", new TableInfo.Column("linkId", "INTEGER", true, 0, null, 1));
                hashMap3.put("linkDuration", new TableInfo.Column("linkDuration", "INTEGER", true, 0, null, 1));
                hashMap3.put("linkModel", new TableInfo.Column("linkModel", "INTEGER", true, 0, null, 1));
                hashMap3.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, 1));
                TableInfo expectedTimeOut = new TableInfo("timeOutMessageInfo", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo existingTimeOut = TableInfo.read(db, "timeOutMessageInfo");
                if (!expectedTimeOut.equals(existingTimeOut)) {
                    return new RoomOpenHelper.ValidationResult(false, "timeOutMessageInfo(com.quavadex.db.TimeOutMessageInfo).\n Expected:\n" + expectedTimeOut + "\n Found:\n" + existingTimeOut);
                }
                // Twelve columns, with oppositeId at key position 1 as the table's only primary
                // key column, matching PRIMARY KEY(`oppositeId`) in createAllTables.
                HashMap hashMap4 = new HashMap(12);
                hashMap4.put("oppositeId", new TableInfo.Column("oppositeId", "TEXT", true, 1, null, 1));
                hashMap4.put("oneselfId", new TableInfo.Column("oneselfId", "TEXT", true, 0, null, 1));
                hashMap4.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0, null, 1));
                hashMap4.put("textContent", new TableInfo.Column("textContent", "TEXT", true, 0, null, 1));
                hashMap4.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap4.put("jumpText", new TableInfo.Column("jumpText", "TEXT", true, 0, null, 1));
                hashMap4.put("jumpUrl", new TableInfo.Column("jumpUrl", "TEXT", true, 0, null, 1));
                hashMap4.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                hashMap4.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, 1));
                hashMap4.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0, null, 1));
                hashMap4.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0, null, 1));
                hashMap4.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, 1));
                TableInfo expectedCover = new TableInfo("officialCover", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo existingCover = TableInfo.read(db, "officialCover");
                // This is the last check, so a match here means all four tables passed and the
                // result is valid with no message.
                if (expectedCover.equals(existingCover)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "officialCover(com.quavadex.db.OfficialCoverInfo).\n Expected:\n" + expectedCover + "\n Found:\n" + existingCover);
            }

            // No post-migration work is done for this schema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "3dd2ffbdf1363c4f4353eada0dbd1ab1", "a30ace4165f3416a73be797797c83ff5");
        // The helper configuration takes the context and the name from the configuration along with
        // openHelper, so the schema callbacks above are bound to the database built from it.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        // The factory taken from the configuration decides which SQLite open helper implementation
        // backs this database.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Deletes every row from the four data tables while keeping the tables and room_master_table.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the configuration allows main-thread
        // queries, because the deletes run synchronously.
        super.assertNotMainThread();
        // getWritableDatabase opens the file if it is not open yet, which runs the Delegate
        // callbacks above before any delete.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction covers all four deletes, so either every table is emptied or, if a
            // statement throws, none are.
            super.beginTransaction();
            // DELETE FROM leaves SQLite's AUTOINCREMENT counters in place, so new rows in the
            // three id tables keep numbering past the highest id ever used.
            db.execSQL("DELETE FROM `conversationMsgInfo`");
            db.execSQL("DELETE FROM `noReplyMsgInfo`");
            db.execSQL("DELETE FROM `timeOutMessageInfo`");
            db.execSQL("DELETE FROM `officialCover`");
            // Without this call, endTransaction in the finally block rolls back the deletes.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction is always closed. It commits only
            // if setTransactionSuccessful was reached.
            super.endTransaction();
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares. Room checks
     * these against the converters supplied in the configuration.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(MsgDao.class, MsgDao_Impl.getRequiredConverters());
        hashMap.put(RelationDao.class, RelationDao_Impl.getRequiredConverters());
        hashMap.put(ExtraDao.class, ExtraDao_Impl.getRequiredConverters());
        hashMap.put(CoverDao.class, CoverDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Uses double-checked locking. The unlocked read returns at once after the first creation, and
     * the null check is repeated inside the lock, so two threads racing on the first call still
     * end up with one MsgDao_Impl.
     */
    @Override
    public MsgDao getMsgDao() {
        MsgDao dao;
        if (this.msgInfoDao != null) {
            return this.msgInfoDao;
        }
        // The lock is the database object itself, shared with the other two getters, so only one
        // DAO is built at a time.
        synchronized (this) {
            if (this.msgInfoDao == null) {
                this.msgInfoDao = new MsgDao_Impl(this);
            }
            // Reading the field back inside the lock returns whichever instance won, whether this
            // thread created it or another did just before.
            dao = this.msgInfoDao;
        }
        return dao;
    }

    /**
     * Same double-checked pattern as getMsgDao. The RelationDao_Impl is stored in the coverDao
     * field.
     */
    @Override
    public RelationDao getRelationDao() {
        RelationDao dao;
        if (this.coverDao != null) {
            return this.coverDao;
        }
        synchronized (this) {
            if (this.coverDao == null) {
                this.coverDao = new RelationDao_Impl(this);
            }
            dao = this.coverDao;
        }
        return dao;
    }

    /**
     * Same double-checked pattern, storing the CoverDao_Impl in the replyDao field. Each call
     * after the first returns that stored instance without locking.
     */
    @Override
    public CoverDao getCoverDao() {
        CoverDao dao;
        if (this.replyDao != null) {
            return this.replyDao;
        }
        synchronized (this) {
            if (this.replyDao == null) {
                this.replyDao = new CoverDao_Impl(this);
            }
            dao = this.replyDao;
        }
        return dao;
    }
}
