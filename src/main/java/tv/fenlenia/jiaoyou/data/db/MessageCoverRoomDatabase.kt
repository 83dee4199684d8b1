/*
 * Keeps a per-user Room database exposing three DAOs, cached once per process with the same
 * lock-guarded user check as the other databases here. getDatabase rebuilds the instance whenever
 * the requested user id differs from the cached one. Unlike the destructive fallback used
 * elsewhere, buildDatabase registers an explicit version 1 to 2 migration, so existing rows
 * survive that upgrade.
 */
package tv.fenlenia.jiaoyou.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.conversation.dao.ConversationMsgDao
import app.conversation.dao.NoReplyMsgDao
import app.conversation.dao.OfficialCoverDao
import lib.app.env.AppEnvLite

abstract class MessageCoverRoomDatabase : RoomDatabase() {
    abstract fun getConversationDao(): ConversationMsgDao
    abstract fun getMessageDao(): NoReplyMsgDao
    abstract fun getIntimacyDao(): OfficialCoverDao

    companion object {
        private var userId: String? = null

        @Volatile
        private var instance: MessageCoverRoomDatabase? = null
        /**
         * Adds two integer columns to conversationMsgInfo. SQLite accepts a NOT NULL column on an
         * existing table only with a non-null default, so DEFAULT 0 fills rows already stored.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE conversationMsgInfo ADD COLUMN intimacy INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE conversationMsgInfo ADD COLUMN hasAddIntimacy INTEGER NOT NULL DEFAULT 0")
            }
        }
        /**
         * On a user switch the cached instance is cleared, then rebuilt together with the new user
         * id; the user check runs under the lock too, so no caller gets another user's database.
         */
        fun getDatabase(userId: String): MessageCoverRoomDatabase {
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
         * The file name is the user id plus a fixed suffix, e.g. user 7 gets 7cover.room.db. Only
         * MIGRATION_1_2 is registered and there is no destructive fallback, so Room fails on
         * opening when it meets any other version jump rather than clearing the data.
         */
        fun buildDatabase(userId: String): MessageCoverRoomDatabase {
            return Room.databaseBuilder(
                AppEnvLite.getContext().applicationContext, MessageCoverRoomDatabase::class.java,
                userId + "cover.room.db"
            )
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
