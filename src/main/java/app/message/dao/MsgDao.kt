/*
 * Declares the conversation list's reads and writes. Every one is scoped to an owner id;
 * MsgDao_Impl maps them column by column.
 */
package app.message.dao

import androidx.lifecycle.LiveData
import app.chat.model.ConversationMsgInfo

/** The conversations of a user kept on this device (conversationMsgInfo of the cover database), one per peer. */
interface MsgDao {
    /** The owner's conversations, newest first; a change to the table reloads them. */
    fun observeConversations(owner: String): LiveData<List<ConversationMsgInfo>>

    /**
     * Null when the owner has no conversation with userId.
     */
    fun getConversation(owner: String, userId: String): ConversationMsgInfo?

    /** Keeps a new conversation and answers its row id. */
    fun insert(info: ConversationMsgInfo): Long

    fun update(info: ConversationMsgInfo)

    /**
     * Answers how many rows had their unread count set to 0.
     */
    fun markAllRead(owner: String): Int

    /**
     * Answers how many rows were deleted, 0 if none.
     */
    fun delete(owner: String, userId: String): Int

    /** Deletes the conversations whose last message is older than [time] (ms). */
    fun deleteBefore(owner: String, time: Long): Int
}
