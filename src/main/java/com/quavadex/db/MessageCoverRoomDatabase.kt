package com.quavadex.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import lib.app.env.AppEnvLite
import app.message.dao.CoverDao
import app.message.dao.MsgDao
import app.message.dao.RelationDao

abstract class MessageCoverRoomDatabase : RoomDatabase() {
    abstract fun getMsgDao(): MsgDao

    abstract fun getRelationDao(): RelationDao

    abstract fun getCoverDao(): CoverDao

    companion object {
        /**
         * Tracks which user the cached instance was opened for; getDatabase compares against it to
         * decide whether the cache is still valid.
         */
        private var currentUserId: String? = null

        @Volatile
        private var instance: MessageCoverRoomDatabase? = null

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both new columns are NOT NULL, so SQLite needs the DEFAULT 0 to fill rows that
                // already exist.
                database.execSQL("ALTER TABLE conversationMsgInfo ADD COLUMN intimacy INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE conversationMsgInfo ADD COLUMN hasAddIntimacy INTEGER NOT NULL DEFAULT 0")

            }
        }

        fun getMigrations(): Migration {
            return MIGRATION_1_2
        }

        fun buildDatabase(userId: String): MessageCoverRoomDatabase {
            val sb = StringBuilder()
            sb.append(userId)
            // The file name is the user id followed by this suffix, so user "42" opens
            // "42cover.room.db" and each user gets a separate file.
            sb.append("cover.room.db")
            return Room.databaseBuilder(AppEnvLite.getContext().applicationContext, MessageCoverRoomDatabase::class.java, sb.toString()).addMigrations(getMigrations()).build()
        }

        fun getDatabase(userId: String): MessageCoverRoomDatabase? {
            // Each user has its own database file, so drop the cached instance when the user changes
            // The user check and the null check both run inside synchronized, so two threads can
            // neither get another user's database nor both build one.
            return synchronized(this) {
                if (currentUserId != userId) {
                    this.instance = null
                }
                instance ?: buildDatabase(userId).also {
                    instance = it
                    currentUserId = userId
                }
            }
        }
    }
}
