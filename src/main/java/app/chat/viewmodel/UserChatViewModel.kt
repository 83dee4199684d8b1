/*
 * A chat view model for a user conversation that picks a pay type for each outgoing message from
 * the current user's cached free message card count. It keeps the text price on the shared user
 * info. On initial load, if logged in, it fetches the price config and the quick-reply list. Both
 * fetches run in the base scope and post their results on the main thread. Any failure goes to the
 * gRPC error handler and is logged.
 */
package app.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import app.chat.QuickReply
import app.chat.proto.ChatSettings
import app.im.repo.ChatColors
import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.env.AppEnv
import app.chat.gift.quick.item.FastChatItem
import app.gift.dialog.model.ChatMessage
import app.im.message.ImMessageInfo
import app.im.message.buildOutgoingMessage
import app.media.save.DeviceInfo
import app.media.save.LogStub
import app.media.save.ScreenUtil
import com.altaza.imchat.bean.MsgPayType
import grpc.client.GrpcErrorHandler
import app.chat.CacheManager
import base.common.data.LoginUtils
import app.user.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserChatViewModel(private val dataRepository: MessageRepository,private val sendMsgRepository: SendMsgRepository) : BaseChatViewModel(dataRepository,sendMsgRepository)
{
    private val tag = "UserChatViewModel"
    var priceConfigData: MutableLiveData<ChatSettings?> = MutableLiveData()
        private set
    override suspend fun sendMessage(message: ImMessageInfo) {
        // A positive count in the cache entry for the current user id selects the free card pay
        // type; zero or less falls back to the anchor-specified type.
        message.sendType = if (CacheManager.get (UserSession.userId).count >0)MsgPayType.PAY_TYPE_USE_FREE_MESSAGE_CARD else MsgPayType.PAY_TYPE_ANCHOR_SPECIFIED
        sendMsgRepository.sendMsg(message)
    }

    /**
     * 设置文本聊天价格
     */
    fun setTextPrice(price: Long?) {
        // A null price, or one equal to the current text price, leaves info untouched. The same
        // object is reassigned below so the change still goes through userInfo.
        userInfo.value?.let { info ->
            var updated = false

            // 更新文本价格
            if (price != null && (info.textPrice == null || price != info.textPrice)) {
                info.textPrice = price
                updated = true
            }

            // 如果有更新，触发LiveData更新
            if (updated) {
                userInfo.value = info
            }
        }
    }

    /**
     * Does nothing when not logged in. Otherwise it requests anchor info for the uid held in
     * userInfo and stores the result in priceConfigData.
     */
    fun loadPriceConfig() {
        if (!LoginUtils.isLoggedIn()){
            return
        }
        if (DeviceInfo.isOppo()) {
            AppEnv.debug = true
            AppEnv.enableStats = false
        }
        scope.launch {
            try {
                val info =
                    dataRepository.fetchAnchorInfo(userInfo.value!!.uid.toLong())
                LogStub.logDebug(tag, " getPriceConfig  success")

                // The value is assigned on the main thread because LiveData's value setter must be
                // called there.
                withContext(Dispatchers.Main) {
                    priceConfigData.value = info
                }
            } catch (e: Exception) {
                GrpcErrorHandler.handleError(e)
                LogStub.logInfo(tag, "getPriceConfig fail ")
            }
        }

    }

    /**
     * Fetches room info and turns its quick replies into the quick-message list; skipped when not
     * logged in.
     */
    fun loadFastChatList(){
        if (!LoginUtils.isLoggedIn()){
            return
        }
        scope.launch {
            try {
                val roomInfo = dataRepository.fetchRoomInfo()
                withContext(Dispatchers.Main) {
                    showFastChatList(roomInfo.quickRepliesList)
                }
                LogStub.logDebug(tag, "success loadFastChatList ")
            } catch (e: Exception) {
                GrpcErrorHandler.handleError(e)
                LogStub.logInfo(tag, "fail loadFastChatList ")
            }
        }
    }

    override fun sendTextMessage(content: String){
        CoroutineScope(SupervisorJob()).launch {
        // Uses the same pay type rule as sendMessage, but passes it into the builder instead of
        // setting it on the message afterwards.
        val message = userInfo.value!!.buildOutgoingMessage(content = content,payType = if (CacheManager.get (UserSession.userId).count >0)MsgPayType.PAY_TYPE_USE_FREE_MESSAGE_CARD else MsgPayType.PAY_TYPE_ANCHOR_SPECIFIED)
        sendMsgRepository.sendMsg(message)
        }
    }
    private fun showFastChatList(dataList: List<QuickReply>?) {
        val localList = mutableListOf<FastChatItem>()
        // Null or empty input returns early, leaving the previous localMsgList value in place.
        if (dataList.isNullOrEmpty()) {
            return
        }
        dataList.forEachIndexed { index, quickViewInfo ->
            val item = FastChatItem()
            item.type = 0
            item.color = ScreenUtil.getColorById(ChatColors.iconColor)
            item.content = quickViewInfo.content
            // Icons cycle through the first four entries by index, so items 0 to 5 get icons 0, 1,
            // 2, 3, 0, 1.
            item.icon = MessageRepository.msgIcons[index % 4]
            localList.add(item)
        }
        localMsgList.value = localList
    }

    override fun loadInitialData() {
        // The base load runs first. Then both fetches are launched one after the other, without
        // waiting for each other.
        super.loadInitialData()
        loadPriceConfig()
        loadFastChatList()
    }

    override fun isEarningsMsg(item: ChatMessage): Boolean {
        // Same rule as the stream chat: a positive amount counts unless the type is 12 or 6.
        return item.msgType != 12&& item.amount > 0&& item.msgType!=6
    }
}
