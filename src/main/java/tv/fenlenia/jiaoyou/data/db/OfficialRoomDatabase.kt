/*
 * Provides a per-user Room database with a single DAO, cached once per process. getDatabase
 * rebuilds it when it receives a user id different from the cached one. The file name joins the
 * user id and a fixed suffix, and schema upgrades drop and recreate tables instead of migrating.
 */
package tv.fenlenia.jiaoyou.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.conversation.dao.OfficialDao
import lib.app.env.AppEnvLite

abstract class OfficialRoomDatabase : RoomDatabase() {
    abstract fun getOfficialDao(): OfficialDao
    companion object {
        private var instance: OfficialRoomDatabase? = null
        private var userId: String? = null

        /**
         * Switching user ids drops the cached instance; that, the rebuild and the user id update
         * happen together under the lock.
         */
        fun getDatabase(userId: String): OfficialRoomDatabase {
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
         * The id is joined without a separator, so user abc gets abcofficial.room.db.
         */
        fun buildDatabase(userId: String): OfficialRoomDatabase {
            return Room.databaseBuilder(
                AppEnvLite.getContext(), OfficialRoomDatabase::class.java,
                userId + "official.room.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
