package app.conversation.dao

import app.home.model.OfficialMessage

/** The official assistant's messages of a user (officialMessage of the official database). */
interface OfficialDao {
    /** Keeps [message]; answers its row id. */
    fun insert(message: OfficialMessage): Long

    /** The newest [count] messages of [oneselfId], oldest first. */
    fun getLatest(oneselfId: String, count: Int): List<OfficialMessage>

    /** The [count] messages of [oneselfId] just older than the row [beforeId], oldest first. */
    fun getBefore(oneselfId: String, beforeId: Long, count: Int): List<OfficialMessage>
}
