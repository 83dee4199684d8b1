/*
 * Inserts a one-time intimacy tip into a conversation's local message store, so it shows as a row
 * among the chat's messages.
 */
package app.chat.util

import app.im.message.ImMessageInfo
import app.user.UserSession
import com.abc.room.ImMessageRoomDatabase
import com.altaza.bean.AuchorBean

/** Tips the chat screen puts between messages. */
object ChatTipHelper {
    private const val INTIMACY_TIP_TYPE = 13

    /**
     * Shows the intimacy with [user] once per conversation, just before the first received message
     * ([timestamp], milliseconds); the tip is kept in the message store like a message.
     */
    suspend fun insertIntimacyTip(user: AuchorBean, timestamp: Long) {
        val self = UserSession.getUserId()
        val messages = ImMessageRoomDatabase.getInstance(self).messageDao()
        // The id is fixed for each peer, so a second call finds the stored tip and returns without
        // inserting a duplicate.
        val tranceId = "tip-intimacy-${user.uid}"
        if (messages.getMessageByTranceId(self, user.uid, tranceId) != null) return
        val intimacy = user.intimacy ?: 0L
        val text = "你们的亲密度：$intimacy"
        // The tip's dataTime is one millisecond before timestamp, so it sorts just ahead of that
        // message; for example, a timestamp of 1000 gives 999. A null intimacy is stored and shown
        // as 0.
        messages.insertAll(
            listOf(
                ImMessageInfo(
                    tranceId = tranceId, oneselfId = self, oppositeId = user.uid,
                    msgType = INTIMACY_TIP_TYPE, dataTime = timestamp - 1, content = text, intimacyText = text,
                    innerIntimacyProgress = intimacy, isRead = true
                )
            )
        )
    }
}
