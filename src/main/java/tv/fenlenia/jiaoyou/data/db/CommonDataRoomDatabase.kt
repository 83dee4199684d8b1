/*
 * Gives one Room database per user id, exposing two DAOs, and caches only the most recent one for
 * the process. getDatabase compares the requested user id with the cached one under a lock. If
 * they differ, it drops the cached object and builds a new one through buildDatabase. Schema
 * version changes wipe and recreate the tables instead of migrating them.
 */
package tv.fenlenia.jiaoyou.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.conversation.dao.BrowseRecordDao
import app.conversation.dao.GoOnlineNoticeDao
import lib.app.env.AppEnvLite

abstract class CommonDataRoomDatabase : RoomDatabase() {
    abstract fun getCommonDao(): BrowseRecordDao
    abstract fun getCommonMessageDao(): GoOnlineNoticeDao

    companion object {
        /**
         * instance and userId are read and written only inside the synchronized block of
         * getDatabase, so they always change as a pair.
         */
        private var instance: CommonDataRoomDatabase? = null
        private var userId: String? = null

        /**
         * A user change clears the instance inside the lock, where the cached object and its user
         * id are also replaced together.
         */
        fun getDatabase(userId: String): CommonDataRoomDatabase {
            return synchronized(this) {
                if (this.userId != userId) {
                    instance = null
                }
                instance ?: buildDatabase(userId).also {
                    instance = it
                    this.userId = userId
                }
            }
        }

        /**
         * Does not touch the cache, so a direct call opens a second database object for the same
         * file. The file name is the user id with no separator, e.g. user 42 gets
         * 42common.room.db.
         */
        fun buildDatabase(userId: String): CommonDataRoomDatabase {
            return Room.databaseBuilder(
                AppEnvLite.getContext(), CommonDataRoomDatabase::class.java,
                userId + "common.room.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
