/*
 * Turns conversation rows into the anchor beans the chat screen consumes, and keeps each owner's
 * conversation rows in step with IM traffic. For a received, sent or re-covered message, the
 * owner's row for that peer is read, changed and written back under one shared Mutex. Official
 * assistant messages leave this path for OfficialMessages. Online states come from the backend's
 * user service and are written onto in-memory rows for the part of a list on screen.
 */
package tv.fenlenia.jiaoyou.im

import app.ads.proto.GetUserOnlineStatusRequest
import app.ads.proto.UserCoroutineStub
import app.chat.model.AnchorItem
import app.chat.model.ConversationMsgInfo
import app.chat.repo.MessageRepository
import app.chat2.ApplicationScope
import app.im.message.ImMessageInfo
import app.im.message.toChatMessages
import com.altaza.bean.AuchorBean
import com.quavadex.db.MessageCoverRoomDatabase
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.ArrayDeque

/** Conversations of the list as the chat screen takes them, and the list's rows kept up to date as messages arrive. */
object ConversationUtils {
    /**
     * Guards every read-modify-write of a conversation row in keepReceived, keepSent and
     * keepCover. Without it, two messages handled together could each read the same old unread
     * count and both write that count plus 1, losing one.
     */
    private val mutex = Mutex()

    /** The row type of the browse-record entry, which opens who has seen me and who I have seen. */
    const val BROWSE_RECORD_ROW = 101

    /** The browse-record entry the conversation lists show above the conversations. */
    fun browseRecordRow() = ConversationMsgInfo(type = BROWSE_RECORD_ROW, nickname = "访客记录", snippet = "谁看过我 · 我看过谁")

    fun toAuchorBean(info: AnchorItem): AuchorBean = AuchorBean().apply {
        uid = info.userId
        nickname = info.nickname
        avatar = info.avatar
        // Only conversation rows carry intimacy; every other AnchorItem gets 0.
        intimacy = (info as? ConversationMsgInfo)?.intimacy ?: 0
    }

    /**
     * Keeps the list's order, so the first row becomes the head of the queue.
     */
    fun toAuchorQueue(list: List<AnchorItem>): ArrayDeque<AuchorBean> =
        ArrayDeque(list.map { toAuchorBean(it) })

    /**
     * Keeps a message [owner] received in their local store and in their conversation with its
     * sender: the conversation comes first in the list with its newest message as its snippet and
     * one more unread. Runs off the
     * main thread (the store refuses it there).
     */
    suspend fun keepReceived(owner: String, msg: V2TIMMessage) {
        // With an empty owner there is no store to write to, and a message the owner sent is not
        // counted as received.
        if (owner.isEmpty() || msg.sender == owner) return
        // An official assistant message goes to its own store and ends the call here; a message
        // that converts to no chat message is dropped on the next line.
        OfficialMessages.parse(msg)?.let { return OfficialMessages.keep(owner, msg, it) }
        val message = listOf(msg).toChatMessages().firstOrNull() ?: return
        // the chat with the sender shows it from the local store, as it shows what was sent
        MessageRepository.updateLocalData(listOf(message))
        val dao = MessageCoverRoomDatabase.getDatabase(owner)!!.getMsgDao()
        mutex.withLock {
            val info = dao.getConversation(owner, msg.sender) ?: ConversationMsgInfo(owner = owner, userId = msg.sender)
            if (message.sendNickName.isNotEmpty()) info.nickname = message.sendNickName
            if (message.sendAvatar.isNotEmpty()) info.avatar = message.sendAvatar
            // Falls back to the IM timestamp multiplied by 1000 to match datetime, so a timestamp
            // of 1500 gives 1500000.
            val time = if (message.dataTime > 0) message.dataTime else msg.timestamp * 1000
            // messages delivered together are kept in any order: the newest stays the snippet
            if (time >= info.datetime) {
                info.snippet = message.content
                info.datetime = time
            }
            info.unreadCount += 1
            info.msgCount += 1
            // the last word is the peer's: the conversation waits for a reply
            info.replied = 0
            // An id of 0 marks a row not yet stored, which is inserted; a stored row is updated in
            // place.
            if (info.id == 0) dao.insert(info) else dao.update(info)
        }
    }

    /**
     * Keeps a message [owner] sent to [peer] in their conversation: the message becomes its snippet
     * and the conversation counts as replied. Runs off the main thread.
     */
    suspend fun keepSent(owner: String, peer: String, msg: V2TIMMessage) {
        if (owner.isEmpty() || peer.isEmpty()) return
        val message = listOf(msg).toChatMessages().firstOrNull() ?: return
        val dao = MessageCoverRoomDatabase.getDatabase(owner)!!.getMsgDao()
        mutex.withLock {
            val info = dao.getConversation(owner, peer) ?: ConversationMsgInfo(owner = owner, userId = peer)
            info.snippet = message.content
            // Unlike keepReceived, the sent message always takes the snippet and time, and the
            // unread count is left as it was.
            info.datetime = if (message.dataTime > 0) message.dataTime else msg.timestamp * 1000
            info.msgCount += 1
            info.replied = 1
            if (info.id == 0) dao.insert(info) else dao.update(info)
        }
    }

    /**
     * Shows [message] as the last message of its conversation in the list (snippet and time), leaving
     * the counts as they are; a conversation the list does not hold is left out. Runs off the main thread.
     */
    suspend fun keepCover(message: ImMessageInfo) {
        val owner = message.oneselfId
        if (owner.isEmpty() || message.oppositeId.isEmpty()) return
        val dao = MessageCoverRoomDatabase.getDatabase(owner)!!.getMsgDao()
        mutex.withLock {
            // Returning from inside withLock still releases the mutex.
            val info = dao.getConversation(owner, message.oppositeId) ?: return
            info.snippet = message.content
            info.datetime = message.dataTime
            dao.update(info)
        }
    }

    /**
     * Asks the backend which of [rows]' users are online and sets each row's onlineState (1 online,
     * 0 not); rows whose user id is not a number are left as they are.
     */
    suspend fun refreshOnline(rows: List<AnchorItem>) {
        // Non-numeric ids are dropped and duplicates are merged, so two rows for one user cost a
        // single id in the request.
        val ids = rows.mapNotNull { it.userId.toLongOrNull() }.distinct()
        if (ids.isEmpty()) return
        val reply = UserCoroutineStub(ApplicationScope.getChannel())
            .getUserOnlineStatus(GetUserOnlineStatusRequest.newBuilder().addAllUid(ids).build())
        // Rows are matched on the number's decimal string, so a row id with leading zeros such as
        // "012" matches nothing. Users missing from the reply also keep their state.
        val online = reply.userStatusList.associate { it.uid.toString() to it.status }
        rows.forEach { row -> online[row.userId]?.let { row.onlineState = if (it) 1 else 0 } }
    }

    /**
     * The rows on screen ([first] to [last] of [rows]) get their users' online states from the backend,
     * then [updated] runs in [scope]; on failure the states stay as they were.
     */
    fun refreshVisible(scope: CoroutineScope, first: Int, last: Int, rows: List<AnchorItem>, updated: () -> Unit) {
        if (first < 0 || last < first || rows.isEmpty()) return
        // Both ends are clamped to the list. With 10 rows, first 8 and last 12 give rows 8 and 9;
        // first 15 gives an empty slice, so the request is skipped and updated still runs. toList
        // copies the slice, so the list can change while the request runs.
        val shown = rows.subList(first.coerceAtMost(rows.size), (last + 1).coerceAtMost(rows.size)).toList()
        scope.launch {
            try {
                // The request runs on IO, and updated runs afterwards back in scope's context,
                // only if nothing was thrown.
                withContext(Dispatchers.IO) { refreshOnline(shown) }
                updated()
            } catch (e: Exception) {
                // the states stay as they were
            }
        }
    }
}
