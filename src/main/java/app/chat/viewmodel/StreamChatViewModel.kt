/*
 * A chat view model that sends each message as given, without setting a pay type. When initial
 * data loads, it also fills the quick-message list from a local source. Text sends run in their
 * own scope rather than the base scope.
 */
package app.chat.viewmodel

import app.im.repo.LocalMessageSource
import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.gift.dialog.model.ChatMessage
import app.im.message.ImMessageInfo
import app.im.message.buildOutgoingMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StreamChatViewModel(private val dataRepository: MessageRepository,private val sendMsgRepository: SendMsgRepository) : BaseChatViewModel(dataRepository,sendMsgRepository)
{
    private val tag = "StreamChatViewModel"
    override suspend fun sendMessage(message: ImMessageInfo) {
        sendMsgRepository.sendMsg(message)
    }

    fun getFastChatListData() {
        scope.launch {
            try {
                // If the load throws any exception, the list is set to empty, so a failed load
                // still produces a value.
                val fakeMessages = LocalMessageSource.loadLocalMessages()
                localMsgList.value = fakeMessages
            } catch (e: Exception) {
                localMsgList.value = emptyList()
            }
        }
    }

    override fun sendTextMessage(content: String){
        // 在独立的作用域中发送，不随 ViewModel 的作用域一起取消
        CoroutineScope(SupervisorJob()).launch {
            val message = userInfo.value!!.buildOutgoingMessage(content = content)
            sendMsgRepository.sendMsg(message)
        }
    }
    override fun loadInitialData() {
        super.loadInitialData()
        getFastChatListData()
    }

    /**
     * True for any message with a positive amount unless its type is 12 or 6. For example, type 3
     * with amount 5 counts, but type 12 with amount 5 does not.
     */
    override fun isEarningsMsg(item: ChatMessage): Boolean {
        return item.msgType != 12&& item.amount > 0&& item.msgType!=6
    }
}
