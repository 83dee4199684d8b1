package com.quavadex.db;

import androidx.room.RoomDatabase;

import app.message.dao.CoverDao;
import app.message.dao.CoverDao_Impl;
import app.message.dao.ExtraDao;
import app.message.dao.ExtraDao_Impl;
import app.message.dao.MsgDao;
import app.message.dao.MsgDao_Impl;
import app.message.dao.RelationDao;
import app.message.dao.RelationDao_Impl;

import g.x.b0;
import g.x.i0;
import g.x.r0;
import g.x.z0.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Each DAO field holds a lazily built instance and is volatile, so the unlocked null check in its
 * getter sees a fully built object once another thread has published it. The field names do not
 * match their types: coverDao holds the RelationDao and replyDao holds the CoverDao.
 */
public final class MessageCoverRoomDatabase_Impl extends MessageCoverRoomDatabase {
    public volatile RelationDao coverDao;
    public volatile MsgDao msgInfoDao;
    public volatile CoverDao replyDao;

    @Override
    public i0 e() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // These four table names must match the tables created in a(...) and checked in g(...).
        // Adding a table means updating all three places.
        return new i0(this, hashMap, hashMap2, "conversationMsgInfo", "noReplyMsgInfo", "timeOutMessageInfo", "officialCover");
    }

    @Override
    public g.z.a.c f(b0 configuration) {
        // The 2 passed here is the schema version. The first hash string passed after this block
        // must equal the identity_hash written into room_master_table in a(...). If the two
        // differ, the stored schema and this code disagree on identity.
        r0 openHelper = new r0(configuration, new r0.a(2) {
            @Override // g.x.r0.a
            public void a(g.z.a.b db) {
                // conversationMsgInfo has 24 columns, two more than the other message tables
                // (intimacy and hasAddIntimacy). Any column change here must be mirrored in the
                // 24-entry map in g(...), or validation fails with an Expected/Found message.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversationMsgInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner` TEXT NOT NULL, `userId` TEXT NOT NULL, `targetAppTag` INTEGER NOT NULL, `targetAppName` TEXT NOT NULL, `ext` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `type` INTEGER NOT NULL, `realname` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL, `replied` INTEGER NOT NULL, `onlineState` INTEGER NOT NULL, `latestStatus` INTEGER NOT NULL, `userReplyTime` INTEGER NOT NULL, `linkId` INTEGER NOT NULL, `linkDuration` INTEGER NOT NULL, `linkModel` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `intimacy` INTEGER NOT NULL, `hasAddIntimacy` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `noReplyMsgInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner` TEXT NOT NULL, `userId` TEXT NOT NULL, `targetAppTag` INTEGER NOT NULL, `targetAppName` TEXT NOT NULL, `ext` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `type` INTEGER NOT NULL, `realname` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL, `replied` INTEGER NOT NULL, `onlineState` INTEGER NOT NULL, `latestStatus` INTEGER NOT NULL, `userReplyTime` INTEGER NOT NULL, `linkId` INTEGER NOT NULL, `linkDuration` INTEGER NOT NULL, `linkModel` INTEGER NOT NULL, `linkType` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `timeOutMessageInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner` TEXT NOT NULL, `userId` TEXT NOT NULL, `targetAppTag` INTEGER NOT NULL, `targetAppName` TEXT NOT NULL, `ext` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `type` INTEGER NOT NULL, `realname` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL, `replied` INTEGER NOT NULL, `onlineState` INTEGER NOT NULL, `latestStatus` INTEGER NOT NULL, `userReplyTime` INTEGER NOT NULL, `linkId` INTEGER NOT NULL, `linkDuration` INTEGER NOT NULL, `linkModel` INTEGER NOT NULL, `linkType` INTEGER NOT NULL)");
                // officialCover has no autoincrement id. It is keyed on the TEXT column
                // oppositeId, so each oppositeId can have at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `officialCover` (`oppositeId` TEXT NOT NULL, `oneselfId` TEXT NOT NULL, `dataTime` INTEGER NOT NULL, `textContent` TEXT NOT NULL, `url` TEXT NOT NULL, `jumpText` TEXT NOT NULL, `jumpUrl` TEXT NOT NULL, `avatar` TEXT NOT NULL, `nickName` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, PRIMARY KEY(`oppositeId`))");
                // The master table is created after the data tables, in the same callback, so its
                // hash row is only written once every data table exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one hash row, even if this
                // runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dd2ffbdf1363c4f4353eada0dbd1ab1')");
            }

            @Override // g.x.r0.a
            public void b(g.z.a.b db) {
                // This drops all four data tables, so every stored row is lost. Only
                // room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `conversationMsgInfo`");
                db.execSQL("DROP TABLE IF EXISTS `noReplyMsgInfo`");
                db.execSQL("DROP TABLE IF EXISTS `timeOutMessageInfo`");
                db.execSQL("DROP TABLE IF EXISTS `officialCover`");
                // The callback list h may be null, in which case no callbacks run. Its size is
                // read once before the loop, so entries added during iteration are not visited.
                if (MessageCoverRoomDatabase_Impl.this.h != null) {
                    int size = MessageCoverRoomDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) MessageCoverRoomDatabase_Impl.this.h.get(i)).b(db);
                    }
                }
            }

            @Override // g.x.r0.a
            public void c(g.z.a.b db) {
                // Same null-guarded, index-based pass over h as in b(...), but this one calls each
                // callback's a(db).
                if (MessageCoverRoomDatabase_Impl.this.h != null) {
                    int size = MessageCoverRoomDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) MessageCoverRoomDatabase_Impl.this.h.get(i)).a(db);
                    }
                }
            }

            @Override // g.x.r0.a
            public void d(g.z.a.b db) {
                // a_4 is set before r(db) and the callbacks run, so anything they trigger already
                // sees this db stored on the database object.
                MessageCoverRoomDatabase_Impl.this.a_4 = db;
                MessageCoverRoomDatabase_Impl.this.r(db);
                if (MessageCoverRoomDatabase_Impl.this.h != null) {
                    int size = MessageCoverRoomDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) MessageCoverRoomDatabase_Impl.this.h.get(i)).c(db);
                    }
                }
            }

            @Override // g.x.r0.a
            public void f(g.z.a.b db) {
                // The only step is handing db to g.x.z0.c.b.
                g.x.z0.c.b(db);
            }

            @Override // g.x.r0.a
            public r0.b g(g.z.a.b db) {
                // This is the expected column layout for conversationMsgInfo, and it must mirror
                // the CREATE statement exactly. The fourth argument is 1 only for id, matching its
                // PRIMARY KEY. Every other column has 0, and every column is marked true, matching
                // NOT NULL.
                HashMap hashMap = new HashMap(24);
                hashMap.put("id", new f_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("owner", new f_2.a("owner", "TEXT", true, 0, null, 1));
                hashMap.put("userId", new f_2.a("userId", "TEXT", true, 0, null, 1));
                hashMap.put("targetAppTag", new f_2.a("targetAppTag", "INTEGER", true, 0, null, 1));
                hashMap.put("targetAppName", new f_2.a("targetAppName", "TEXT", true, 0, null, 1));
                hashMap.put("ext", new f_2.a("ext", "TEXT", true, 0, null, 1));
                hashMap.put("nickname", new f_2.a("nickname", "TEXT", true, 0, null, 1));
                hashMap.put("avatar", new f_2.a("avatar", "TEXT", true, 0, null, 1));
                hashMap.put("type", new f_2.a("type", "INTEGER", true, 0, null, 1));
                hashMap.put("realname", new f_2.a("realname", "TEXT", true, 0, null, 1));
                hashMap.put("datetime", new f_2.a("datetime", "INTEGER", true, 0, null, 1));
                hashMap.put("snippet", new f_2.a("snippet", "TEXT", true, 0, null, 1));
                hashMap.put("unreadCount", new f_2.a("unreadCount", "INTEGER", true, 0, null, 1));
                hashMap.put("msgCount", new f_2.a("msgCount", "INTEGER", true, 0, null, 1));
                hashMap.put("replied", new f_2.a("replied", "INTEGER", true, 0, null, 1));
                hashMap.put("onlineState", new f_2.a("onlineState", "INTEGER", true, 0, null, 1));
                hashMap.put("latestStatus", new f_2.a("latestStatus", "INTEGER", true, 0, null, 1));
                hashMap.put("userReplyTime", new f_2.a("userReplyTime", "INTEGER", true, 0, null, 1));
                hashMap.put("linkId", new f_2.a("linkId", "INTEGER", true, 0, null, 1));
                hashMap.put("linkDuration", new f_2.a("linkDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("linkModel", new f_2.a("linkModel", "INTEGER", true, 0, null, 1));
                hashMap.put("linkType", new f_2.a("linkType", "INTEGER", true, 0, null, 1));
                hashMap.put("intimacy", new f_2.a("intimacy", "INTEGER", true, 0, null, 1));
                hashMap.put("hasAddIntimacy", new f_2.a("hasAddIntimacy", "INTEGER", true, 0, null, 1));
                // Both sets are empty, so this table is expected to have no entries of either
                // kind. The existing layout read from db must then equal the map above.
                f_2 expectedConversation = new f_2("conversationMsgInfo", hashMap, new HashSet(0), new HashSet(0));
                f_2 existingConversation = f_2.a(db, "conversationMsgInfo");
                // Validation stops at the first table that differs, and later tables are not
                // checked. The message names the table and the class it maps to, then prints the
                // expected layout followed by the one found.
                if (!expectedConversation.equals(existingConversation)) {
                    return new r0.b(false, "conversationMsgInfo(com.quavadex.db.ConversationMsgInfo).\n Expected:\n" + expectedConversation + "\n Found:\n" + existingConversation);
                }
                // noReplyMsgInfo expects the same 22 columns as timeOutMessageInfo below. It has
                // no intimacy or hasAddIntimacy columns.
                HashMap hashMap2 = new HashMap(22);
                hashMap2.put("id", new f_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("owner", new f_2.a("owner", "TEXT", true, 0, null, 1));
                hashMap2.put("userId", new f_2.a("userId", "TEXT", true, 0, null, 1));
                hashMap2.put("targetAppTag", new f_2.a("targetAppTag", "INTEGER", true, 0, null, 1));
                hashMap2.put("targetAppName", new f_2.a("targetAppName", "TEXT", true, 0, null, 1));
                hashMap2.put("ext", new f_2.a("ext", "TEXT", true, 0, null, 1));
                hashMap2.put("nickname", new f_2.a("nickname", "TEXT", true, 0, null, 1));
                hashMap2.put("avatar", new f_2.a("avatar", "TEXT", true, 0, null, 1));
                hashMap2.put("type", new f_2.a("type", "INTEGER", true, 0, null, 1));
                hashMap2.put("realname", new f_2.a("realname", "TEXT", true, 0, null, 1));
                hashMap2.put("datetime", new f_2.a("datetime", "INTEGER", true, 0, null, 1));
                hashMap2.put("snippet", new f_2.a("snippet", "TEXT", true, 0, null, 1));
                hashMap2.put("unreadCount", new f_2.a("unreadCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("msgCount", new f_2.a("msgCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("replied", new f_2.a("replied", "INTEGER", true, 0, null, 1));
                hashMap2.put("onlineState", new f_2.a("onlineState", "INTEGER", true, 0, null, 1));
                hashMap2.put("latestStatus", new f_2.a("latestStatus", "INTEGER", true, 0, null, 1));
                hashMap2.put("userReplyTime", new f_2.a("userReplyTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("linkId", new f_2.a("linkId", "INTEGER", true, 0, null, 1));
                hashMap2.put("linkDuration", new f_2.a("linkDuration", "INTEGER", true, 0, null, 1));
                hashMap2.put("linkModel", new f_2.a("linkModel", "INTEGER", true, 0, null, 1));
                hashMap2.put("linkType", new f_2.a("linkType", "INTEGER", true, 0, null, 1));
                f_2 expectedNoReply = new f_2("noReplyMsgInfo", hashMap2, new HashSet(0), new HashSet(0));
                f_2 existingNoReply = f_2.a(db, "noReplyMsgInfo");
                if (!expectedNoReply.equals(existingNoReply)) {
                    return new r0.b(false, "noReplyMsgInfo(com.quavadex.db.NoReplyMessageInfo).\n Expected:\n" + expectedNoReply + "\n Found:\n" + existingNoReply);
                }
                HashMap hashMap3 = new HashMap(22);
                hashMap3.put("id", new f_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("owner", new f_2.a("owner", "TEXT", true, 0, null, 1));
                hashMap3.put("userId", new f_2.a("userId", "TEXT", true, 0, null, 1));
                hashMap3.put("targetAppTag", new f_2.a("targetAppTag", "INTEGER", true, 0, null, 1));
                hashMap3.put("targetAppName", new f_2.a("targetAppName", "TEXT", true, 0, null, 1));
                hashMap3.put("ext", new f_2.a("ext", "TEXT", true, 0, null, 1));
                hashMap3.put("nickname", new f_2.a("nickname", "TEXT", true, 0, null, 1));
                hashMap3.put("avatar", new f_2.a("avatar", "TEXT", true, 0, null, 1));
                hashMap3.put("type", new f_2.a("type", "INTEGER", true, 0, null, 1));
                hashMap3.put("realname", new f_2.a("realname", "TEXT", true, 0, null, 1));
                hashMap3.put("datetime", new f_2.a("datetime", "INTEGER", true, 0, null, 1));
                hashMap3.put("snippet", new f_2.a("snippet", "TEXT", true, 0, null, 1));
                hashMap3.put("unreadCount", new f_2.a("unreadCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("msgCount", new f_2.a("msgCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("replied", new f_2.a("replied", "INTEGER", true, 0, null, 1));
                hashMap3.put("onlineState", new f_2.a("onlineState", "INTEGER", true, 0, null, 1));
                hashMap3.put("latestStatus", new f_2.a("latestStatus", "INTEGER", true, 0, null, 1));
                hashMap3.put("userReplyTime", new f_2.a("userReplyTime", "INTEGER", true, 0, null, 1));
                hashMap3.put("linkId", new f_2.a("linkId", "INTEGER", true, 0, null, 1));
                hashMap3.put("linkDuration", new f_2.a("linkDuration", "INTEGER", true, 0, null, 1));
                hashMap3.put("linkModel", new f_2.a("linkModel", "INTEGER", true, 0, null, 1));
                hashMap3.put("linkType", new f_2.a("linkType", "INTEGER", true, 0, null, 1));
                f_2 expectedTimeOut = new f_2("timeOutMessageInfo", hashMap3, new HashSet(0), new HashSet(0));
                f_2 existingTimeOut = f_2.a(db, "timeOutMessageInfo");
                if (!expectedTimeOut.equals(existingTimeOut)) {
                    return new r0.b(false, "timeOutMessageInfo(com.quavadex.db.TimeOutMessageInfo).\n Expected:\n" + expectedTimeOut + "\n Found:\n" + existingTimeOut);
                }
                // officialCover marks only oppositeId with 1 in the fourth argument, matching its
                // TEXT primary key.
                HashMap hashMap4 = new HashMap(12);
                hashMap4.put("oppositeId", new f_2.a("oppositeId", "TEXT", true, 1, null, 1));
                hashMap4.put("oneselfId", new f_2.a("oneselfId", "TEXT", true, 0, null, 1));
                hashMap4.put("dataTime", new f_2.a("dataTime", "INTEGER", true, 0, null, 1));
                hashMap4.put("textContent", new f_2.a("textContent", "TEXT", true, 0, null, 1));
                hashMap4.put("url", new f_2.a("url", "TEXT", true, 0, null, 1));
                hashMap4.put("jumpText", new f_2.a("jumpText", "TEXT", true, 0, null, 1));
                hashMap4.put("jumpUrl", new f_2.a("jumpUrl", "TEXT", true, 0, null, 1));
                hashMap4.put("avatar", new f_2.a("avatar", "TEXT", true, 0, null, 1));
                hashMap4.put("nickName", new f_2.a("nickName", "TEXT", true, 0, null, 1));
                hashMap4.put("imageWidth", new f_2.a("imageWidth", "INTEGER", true, 0, null, 1));
                hashMap4.put("imageHeight", new f_2.a("imageHeight", "INTEGER", true, 0, null, 1));
                hashMap4.put("unReadCount", new f_2.a("unReadCount", "INTEGER", true, 0, null, 1));
                f_2 expectedCover = new f_2("officialCover", hashMap4, new HashSet(0), new HashSet(0));
                f_2 existingCover = f_2.a(db, "officialCover");
                // Success is returned only here, after all four tables have matched. Any earlier
                // mismatch has already returned false.
                if (expectedCover.equals(existingCover)) {
                    return new r0.b(true, null);
                }
                return new r0.b(false, "officialCover(com.quavadex.db.OfficialCoverInfo).\n Expected:\n" + expectedCover + "\n Found:\n" + existingCover);
            }

            // This method is intentionally empty, so nothing runs at this point.
            @Override // g.x.r0.a
            public void e(g.z.a.b db) {
            }
        }, "3dd2ffbdf1363c4f4353eada0dbd1ab1", "a30ace4165f3416a73be797797c83ff5");
        // The helper configuration takes configuration.b and configuration.c along with
        // openHelper, so the schema callbacks above are bound to the database built from it.
        g.z.a.c.b helperConfiguration = g.z.a.c.b.a(configuration.b).c(configuration.c).b(openHelper).a();
        return configuration.a.a(helperConfiguration);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> l() {
        // Each DAO interface is mapped to the converters its implementation reports, including
        // ExtraDao, which has no getter in this class.
        HashMap hashMap = new HashMap();
        hashMap.put(MsgDao.class, MsgDao_Impl.getRequiredConverters());
        hashMap.put(RelationDao.class, RelationDao_Impl.getRequiredConverters());
        hashMap.put(ExtraDao.class, ExtraDao_Impl.getRequiredConverters());
        hashMap.put(CoverDao.class, CoverDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.quavadex.db.MessageCoverRoomDatabase
    public MsgDao getMsgDao() {
        MsgDao dao;
        // This is the fast path: once the DAO exists, it is returned without taking the lock.
        if (this.msgInfoDao != null) {
            return this.msgInfoDao;
        }
        // The check is repeated under the lock, so two threads racing past the first check still
        // build only one MsgDao_Impl per database object.
        synchronized (this) {
            if (this.msgInfoDao == null) {
                this.msgInfoDao = new MsgDao_Impl(this);
            }
            // The instance is read into a local while still holding the lock, so the returned
            // value is the one this thread saw inside the lock.
            dao = this.msgInfoDao;
        }
        return dao;
    }

    @Override // com.quavadex.db.MessageCoverRoomDatabase
    public RelationDao getRelationDao() {
        RelationDao dao;
        // The same double-checked pattern as getMsgDao(), applied to the RelationDao stored in
        // coverDao.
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

    @Override // com.quavadex.db.MessageCoverRoomDatabase
    public CoverDao getCoverDao() {
        CoverDao dao;
        // The same double-checked pattern, applied to the CoverDao stored in replyDao.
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
