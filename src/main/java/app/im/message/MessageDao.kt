/*
 * Declares the message table's operations, most of them scoped to one conversation by the pair of
 * own and other user ids. The suspend methods are called from coroutines, while
 * deleteConversationNow and insertAllNow run on the caller's thread.
 */
package app.im.message

import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Access to the imMessageInfo table of [com.abc.room.ImMessageRoomDatabase]; [MessageDaoImpl] runs the SQL.
 */
interface MessageDao {

    suspend fun insertAll(messages: List<ImMessageInfo>)

    suspend fun deleteAll(messages: Array<ImMessageInfo>)

    suspend fun deleteConversation(oneselfId: String, oppositeId: String)

    suspend fun deleteByTranceId(oneselfId: String, oppositeId: String, tranceId: String)

    suspend fun markReadByTranceId(oneselfId: String, oppositeId: String, tranceId: String, isRead: Boolean)

    /**
     * The two excluded types are passed separately, so exactly two types can be left out; to leave
     * out one, pass it twice.
     */
    suspend fun markReadExcludingTypes(
        oneselfId: String, oppositeId: String, isRead: Boolean,
        firstExcludedMsgType: Int, secondExcludedMsgType: Int
    )

    /** Newest first: [limit] rows from [offset]. */
    suspend fun getConversationPage(oneselfId: String, oppositeId: String, limit: Int, offset: Int): List<ImMessageInfo>

    suspend fun getMessageByTranceId(oneselfId: String, oppositeId: String, tranceId: String): ImMessageInfo?

    fun deleteConversationNow(oneselfId: String, oppositeId: String)

    fun insertAllNow(vararg messages: ImMessageInfo)

    suspend fun updateMessage(message: ImMessageInfo)

    /**
     * Runs a query the caller builds; the result comes back as Any? and the caller must know its
     * type.
     */
    suspend fun queryExists(query: SupportSQLiteQuery): Any?
}
