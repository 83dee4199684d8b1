package app.chat.viewmodel

import app.chat.repo.MessageRepository as ChatRecordRepository
import app.gift.dialog.model.ChatMessage
import app.media.save.LogStub
import com.altaza.viewmodel.MsgBehaviour
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseChatViewModel.deleteMsgTask(
    msg: ChatMessage,
    record: ChatRecordRepository,
    logTag: String,
) {
    try {
        // Only a sent message (send status 1) has a copy in the IM history, removed before the local
        // one; a pending or failed message only has the local one.
        if (msg.sendStatus != 1) {
            // Throws if userInfo has no value yet, and the catch below then logs it and skips the
            // DEL_MSG dispatch.
            record.deleteByTranceId(userInfo.value!!.uid, msg.tranceId)
        } else {
            val arrayList = arrayListOf<String>()
            arrayList.add(msg.msgId)
            findAndDeleteMsgs(arrayList)

            record.deleteByTranceId(userInfo.value!!.uid, msg.tranceId)
        }
        // The behaviour dispatch runs on the main thread.
        withContext(Dispatchers.Main) {
            dispatchMsgBehaviour(MsgBehaviour.DEL_MSG, null, msg)
        }
    } catch (e: Exception) {
        // Every failure, including the userInfo null check, is logged rather than rethrown.
        LogStub.logInfo(logTag, "delMsg" + e.toString())
    }
}
