/*
 * Keeps one Room database per signed-in user, opened lazily through getInstance under the
 * companion's lock. The cached instance belongs to userId, and asking for another user drops the
 * cache and builds that user's file. A schema version change wipes the tables instead of migrating
 * them.
 */
package com.abc.room

import androidx.room.Room
import androidx.room.RoomDatabase
import app.im.message.MessageDao
import app.im.message.TipsMsgDao
import lib.app.env.AppEnvLite

/**
 * The signed-in user's IM message store `<uid>message.room.db` (tables imMessageInfo and imTipsMsgInfo);
 * [ImMessageRoomDatabase_Impl] creates and checks the schema.
 */
abstract class ImMessageRoomDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    abstract fun tipsMsgDao(): TipsMsgDao

    companion object {
        private var instance: ImMessageRoomDatabase? = null
        private var userId: String? = null

        @JvmStatic
        fun getInstance(userId: String): ImMessageRoomDatabase {
            synchronized(this) {
                // another user's store is let go, not closed: a send may still hold it
                if (this.userId != userId) {
                    instance = null
                }
                // For example, getInstance("42") then getInstance("7") builds 7message.room.db,
                // and a later "42" builds a fresh instance again.
                return instance ?: Room.databaseBuilder(
                    AppEnvLite.getContext(), ImMessageRoomDatabase::class.java, userId + "message.room.db"
                ).fallbackToDestructiveMigration().build().also {
                    instance = it
                    this.userId = userId
                }
            }
        }
    }
}
