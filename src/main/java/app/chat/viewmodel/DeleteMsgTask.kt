package app.chat.viewmodel

import app.chat.repo.ChatRecordRepository
import app.gift.dialog.ChatMessage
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
        // Only send type 1 removes the local copy before feedback is submitted; other types only
        // submit feedback.
        if (msg.getMsgSendType != 1) {
            // Throws if userInfo has no value yet, and the catch below then logs it and skips the
            // DEL_MSG dispatch.
            record.submitFeedback(userInfo.value!!.uid, msg.mTranceId)
        } else {
            val arrayList = mutableListOf<String>()
            arrayList.add(msg.mMsgId)
            findAndDeleteMsgs(arrayList)

            record.submitFeedback(userInfo.value!!.uid, msg.mTranceId)
        }
        // The behaviour dispatch runs on the main thread.
        withContext(Dispatchers.Main) {
            callDispatchMsgBehaviour(MsgBehaviour.DEL_MSG, null, msg)
        }
    } catch (e: Exception) {
        // Every failure, including the userInfo null check, is logged rather than rethrown.
        val s = logTag
        val r = "delMsg"
        val q = e
        LogStub.logInfo(s, r + q.toString())
    }
}
