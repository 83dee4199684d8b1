/*
 * Updates the stored cover from the newest message that isn't type 13 or 24; with no such message
 * nothing is updated, and exceptions are only logged.
 */
package app.chat.viewmodel

import app.chat.repo.SendMsgRepository
import app.im.message.ChatMessageBean
import app.media.save.LogStub

internal suspend fun updateCoverInfo(
    list: MutableList<ChatMessageBean>,
    record: SendMsgRepository,
    logTag: String,
) {
    try {
        val msg = list.lastOrNull { it.msgType != 13 && it.msgType != 24 } ?: return
        LogStub.logDebug(logTag, "onOnlyUpdateCoverInfo =$msg")
        record.updateCover(msg)
    } catch (e: Exception) {
        LogStub.logInfo(logTag, " onOnlyUpdateCoverInfo error =$e")
    }
}
