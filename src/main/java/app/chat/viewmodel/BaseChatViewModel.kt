/*
 * Drives a one-to-one chat screen: it pages message history first from the local store and then
 * from the instant-messaging SDK, and publishes each page, a one-time user card and "no data"
 * replies through msgEvent. The paging state (hasMore, currentPage, useLocalData and lastV2Msg) is
 * shared by loadData, loadLocalMsgs, findValidV2Msg and loadRemoteMsgs. These hand control to each
 * other until a short page ends the history. userInfo must hold a profile before the loaders run,
 * because most of them read its uid with a non-null assertion. Side requests for intimacy, block
 * state, earnings, reports and a ban countdown update their own LiveData. Event-bus messages
 * registered in init feed intimacy and ban changes back in until onCleared unregisters them.
 */
package app.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.activity.ActivityStack
import app.chat.EarningsStore
import app.chat.account.AccountManager
import app.chat.common.LiveDataUtil
import base.common.data.LoginUtils
import app.common.data.Resource
import app.chat.event.ChatEventListener
import app.event.EventBus
import app.gift.dialog.model.ChatMessage
import app.chat.gift.quick.item.FastChatItem
import app.dialog.model.ReportInfo
import app.chat.util.ChatTipHelper
import app.media.save.HandlerUtils
import app.media.save.IdRegistry
import app.media.save.LogStub
import app.media.save.ToastUtils
import app.chat2.DialogHelper
import app.im.message.ImMessageInfo
import app.im.message.toChatMessages
import app.im.message.toTimedUiMessage
import app.im.message.toUiMessages
import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import grpc.client.GrpcErrorHandler
import app.media.NoticeContent as IntimacyChangeNotice
import app.push.model.CountdownEvent
import app.analytics.Analytics
import com.altaza.bean.AuchorBean
import com.altaza.imchat.bean.MsgEarningsStatus
import com.altaza.viewmodel.MsgBehaviour
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses decide which messages count as earnings messages and how messages are sent; the
 * loading and state handling here is shared by all of them.
 */
abstract class BaseChatViewModel(
    private val dataRepository: MessageRepository,
    private val sendMsgRepository: SendMsgRepository,
) : BaseChatViewModel2(), EventBus.MessageListener<Any, Any>, ChatEventListener {

    val localMsgList = MutableLiveData<List<FastChatItem>>()
    val userInfo = MutableLiveData<AuchorBean>()
    /**
     * Starts at the idle constant until loadBlockStatus, pullIntoBlackList or removeFromBlackList
     * replaces it with the blocked or unblocked constant.
     */
    val blackListStatus = MutableLiveData<Int>().apply { value = ChatConstants.idleState }
    /**
     * Holds the remaining ban time in whole seconds as text, or null when no ban countdown is
     * running.
     */
    val toastMessage = MutableLiveData<String>()

    /**
     * Earnings queries and status updates go through this store, which is built on the same
     * repository as this class.
     */
    val earningsStore = EarningsStore(dataRepository)

    /**
     * Written from SDK callbacks and coroutines and read in loadData, so the volatile marker lets
     * every thread see the latest value; nothing here sets it back to true.
     */
    @Volatile
    private var hasMore = true

    /**
     * Rows per page, and also the total that a remote request fills up to: 7 local rows leave a
     * remote request for 13.
     */
    private var pageSize = 20

    /**
     * Zero-based local page index; the store offset is currentPage * pageSize, so page 2 starts at
     * row 40.
     */
    private var currentPage = 0

    private var bannedCheckJob: Job? = null

    /**
     * Anchor for the next remote history request. It comes from the last valid local message or
     * from the last message of the previous remote page.
     */
    private var lastV2Msg: V2TIMMessage? = null

    /**
     * Filled by loadUserCardInfo and dispatched once by insertCardIfNeeded after the history has
     * run out.
     */
    private var cardMsg: ChatMessage? = null

    /**
     * Stamped when a local load starts; its difference from requestStartTime only goes into timing
     * logs and analytics.
     */
    private var pageStartTime = 0L

    private var requestStartTime = 0L

    /**
     * Stays true until a local page comes back short; after that, every loadData call goes
     * straight to the remote history.
     */
    private var useLocalData = true

    /**
     * Keeps the card from being dispatched twice, since both the end of history and the card
     * response call insertCardIfNeeded.
     */
    private val cardShown = AtomicBoolean(false)

    private val logTag = "BaseChatViewModel"

    /**
     * One channel for page results, card insertion, deletions and UNKNOWN replies that tell
     * observers a request ended without data.
     */
    val msgEvent = MutableLiveData<MessageResource<ChatMessage>>()

    /**
     * Timestamp passed into each message conversion; a converted message that carries its own
     * cursor replaces it.
     */
    private var cursorTime: Long = 0L

    /**
     * Registers for every chat event type; onCleared unregisters the same list, so the two loops
     * must stay in step.
     */
    init {
        for (type in ChatTypeList.types) {
            EventBus.getInstance().register(type, this)
        }
    }

    abstract fun isEarningsMsg(item: ChatMessage): Boolean

    fun getCursorTime(): Long = cursorTime

    override fun setCursorTime(time: Long) {
        cursorTime = time
    }

    /**
     * Converts the message with the current cursor, then stores the result's cursor if it has one,
     * so later conversions use the new value.
     */
    fun convertImMessage(imMessageInfo: ImMessageInfo): ChatMessage {
        val data = imMessageInfo.toTimedUiMessage(cursorTime)
        if (data.hasCursor) {
            setMsgCursor(data.cursor)
        }
        return data
    }

    abstract suspend fun sendMessage(message: ImMessageInfo)

    abstract fun sendTextMessage(content: String)

    /**
     * The range is inclusive at both ends and must lie inside the list. For a list of 10, start 2
     * and end 5 queries items 2 to 5; end 10, or start greater than end, returns null. A
     * logged-out user also gets null. Only items accepted by isEarningsMsg add their tranceId to
     * the query.
     */
    fun getEarningsStatus(
        start: Int,
        end: Int,
        msgList: List<ChatMessage>
    ): LiveData<Resource<HashMap<String, MsgEarningsStatus>>>? {
        if (start < 0 || end >= msgList.size || start > end) {
            return null
        }
        if (!LoginUtils.checkLogin()) {
            return null
        }
        return earningsStore
            .queryEarningsStatus(msgList.subList(start, end + 1).filter {
                isEarningsMsg(it)
            }.map { it.tranceId })
    }

    /**
     * Refreshes only the intimacy field of the current profile. The same object is assigned again
     * on the main thread so observers are notified.
     */
    fun loadUserInfo() {
        if (!LoginUtils.checkLogin()) {
            return
        }
        scope.launch {
            val oldData = userInfo.value!!
            try {
                val userId = userInfo.value!!.uid.toLong()
                val userRes = dataRepository.fetchProfile(userId)
                withContext(Dispatchers.Main) {
                    oldData.intimacy = userRes.intimacy
                    userInfo.value = oldData
                }
            } catch (e: Exception) {
                LogStub.logInfo(logTag, "loadUserInfo   请求用户信息失败:onFailure:errno:" + e)
                GrpcErrorHandler.handleError(e)
                val error = GrpcErrorHandler.toErrorPair(e)
                // A specific code in the converted error pair posts the user-limit event with this
                // chat's uid.
                if ((error.first as Number).toInt() == 1012) {
                    EventBus.getInstance().post(IdRegistry.getUserLimitId(), userInfo.value?.uid!!, null)
                }
            }
        }
    }

    fun checkIntimacyEnough(): Boolean {
        val user = userInfo.value!!
        if (user.intimacy.toLong() < pageSize) {
            DialogHelper.showIntimacyDialog(ActivityStack.getInstance().topActivity, false)
            return false
        }
        return true
    }

    /**
     * Maps the fetched flag onto the blocked or unblocked constant; on failure the value stays as
     * it was and the error is only logged.
     */
    fun loadBlockStatus() {
        if (!LoginUtils.checkLogin()) {
            return
        }
        scope.launch {
            try {
                val userId = userInfo.value!!.uid.toLong()
                val res = dataRepository.fetchUserStatus(userId)
                withContext(Dispatchers.Main) {
                    blackListStatus.value = if (res.isBlocked) {
                        ChatConstants.blockedState
                    } else {
                        ChatConstants.unblockedState
                    }
                }
            } catch (e: Exception) {
                LogStub.logInfo(logTag, "getBlackListStatus   请求拉黑信息失败:onFailure:errno:" + e)
                Analytics.getInstance().logError("getBlackListStatus", e)
            }
        }
    }

    /**
     * Calls setCancelState with false to block; the status becomes blocked only after the request
     * returns without throwing.
     */
    fun pullIntoBlackList() {
        if (!LoginUtils.checkLoginWithTip()) {
            return
        }
        scope.launch {
            try {
                val userId = userInfo.value!!.uid.toLong()
                dataRepository.setCancelState(userId, false)
                blackListStatus.setValue(ChatConstants.blockedState)
                LogStub.logDebug(logTag, "success pullIntoBlackList ")
            } catch (e: Exception) {
                GrpcErrorHandler.handleError(e)
                LogStub.logInfo(logTag, "fail pullIntoBlackList" + e + " ")
            }
        }
    }

    /**
     * Calls setCancelState with true to unblock; the status becomes unblocked only after the
     * request succeeds.
     */
    fun removeFromBlackList() {
        if (!LoginUtils.checkLoginWithTip()) {
            return
        }
        scope.launch {
            try {
                val userId = userInfo.value!!.uid.toLong()
                dataRepository.setCancelState(userId, true)
                blackListStatus.setValue(ChatConstants.unblockedState)
                LogStub.logDebug(logTag, "success removeFromBlackList ")
            } catch (e: Exception) {
                GrpcErrorHandler.handleError(e)
                LogStub.logInfo(logTag, "fail removeFromBlackList" + e + " ")
            }
        }
    }

    /**
     * Saves earnings statuses, keyed by tranceId, for this chat's uid on the IO dispatcher;
     * failures are only logged.
     */
    fun updateLocalMsgStatus(data: HashMap<String, MsgEarningsStatus>) {
        scope.launch(Dispatchers.IO) {
            try {
                val userId = userInfo.value!!.uid
                dataRepository.updateEarningsStatus(userId, data)
            } catch (e: Exception) {
                LogStub.logWarning(logTag, "upDataLocalMsgStatus $e")
            }
        }
    }

    /**
     * Flags one stored message, found by tranceId, for this chat's uid; failures are only logged.
     */
    fun markMsgReadItem(tranceId: String) {
        scope.launch {
            try {
                dataRepository.updateMessageFlag(userInfo.value!!.uid, tranceId)
                LogStub.logWarning("-----upDataMsgStatus", "userId = ${userInfo.value!!.uid}    tranceId =$tranceId")
            } catch (e: Exception) {
                LogStub.logInfo("-----upDataMsgStatus", "" + e)
            }
        }
    }

    /**
     * Calls deleteMessage for this chat's uid; nothing happens when no profile is set.
     */
    fun setReadMsg() {
        val info = userInfo.value
        if (info != null) {
            scope.launch {
                dataRepository.deleteMessage(info.uid)
            }
        }
    }

    fun setMsgCursor(msgCursor: Long) {
        cursorTime = msgCursor
    }

    /**
     * Copies each earnings message's status into the store so later queries see it; null or empty
     * lists are ignored.
     */
    fun updateEarningsStatus(msgList: ArrayList<ChatMessage>?) {
        if (msgList.isNullOrEmpty()) {
            return
        }
        msgList.forEach {
            if (isEarningsMsg(it)) {
                earningsStore.updateEarningsStatus(it.tranceId, it.msgEarningsStatus)
            }
        }
    }

    fun updateLocalData(messageList: List<ImMessageInfo>) {
        scope.launch {
            dataRepository.updateLocalData(messageList)
        }
    }

    /**
     * Runs once local paging returns a short page. With no local rows, the remote load starts with
     * the current anchor. Otherwise the SDK message for the last entry with a non-blank msgId
     * becomes lastV2Msg. If no entry has one, or the lookup fails or finds nothing, the history
     * counts as finished: hasMore turns false, the card may be inserted and UNKNOWN is dispatched.
     */
    fun findValidV2Msg(isFirst: Boolean, localDataList: List<ImMessageInfo>?) {
        if (localDataList.isNullOrEmpty()) {
            loadRemoteMsgs(isFirst, emptyList())
            return
        }
        val v2ValidMsg =
            localDataList.findLast { v2Msg -> v2Msg.msgId.isNotBlank() }
        if (v2ValidMsg == null) {
            LogStub.logDebug(logTag, "findValidV2Msg v2ValidMsg == null")
            hasMore = false
            insertCardIfNeeded()
            dispatchMsgBehaviour(MsgBehaviour.UNKNOWN, null, null)
            return
        }
        LogStub.logDebug(logTag, "findValidV2Msg v2ValidMsg = $v2ValidMsg")
        val list = arrayListOf<String>()
        list.add(v2ValidMsg.msgId)

        V2TIMManager.getMessageManager().findMessages(list, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
            override fun onSuccess(v2TIMMessageList: MutableList<V2TIMMessage>?) {
                // True when the list is null or empty, because the safe call then yields null or
                // true.
                if (v2TIMMessageList?.isNullOrEmpty() != false) {
                    hasMore = false
                    insertCardIfNeeded()
                    dispatchMsgBehaviour(MsgBehaviour.UNKNOWN, null, null)
                } else {
                    lastV2Msg = v2TIMMessageList[0]
                    // Passes the local rows on so the remote request only fills what the local
                    // page left, for example 20 − 7 = 13.
                    loadRemoteMsgs(isFirst, localDataList)
                }
            }

            override fun onError(errCode: Int, desc: String?) {
                LogStub.logInfo(logTag, "getRemoteMsgList error code $errCode desc $desc")
                hasMore = false
                insertCardIfNeeded()
                dispatchMsgBehaviour(MsgBehaviour.UNKNOWN, null, null)
                Analytics.getInstance().logEvent("time time", "findValidV2Msg code = $errCode    desc = $desc")
            }
        })
    }

    /**
     * 从本地加载数据
     */
    fun loadLocalMsgs(isFirst: Boolean) {
        scope.launch {
            // A null result counts as an empty page, and the page counter advances even when no
            // rows come back.
            val dataList = dataRepository.fetchMessageList(userInfo.value!!.uid, currentPage * pageSize, pageSize) ?: ArrayList()
            currentPage++
            LogStub.logInfo(logTag, "getLocalMsgLit isFirst = $isFirst dataCount = " + dataList.size)
            if (dataList.isNotEmpty()) {
                val msgBehaviour: MsgBehaviour
                // On the first page only, timing is logged and an intimacy tip is inserted at the
                // time of the first incoming message, in the order the store returned them.
                if (isFirst) {
                    msgBehaviour = MsgBehaviour.FIRST_PAGE
                    requestStartTime = System.currentTimeMillis()
                    val countTime = "userId = ${userInfo.value!!.uid} local  ==== countTime = ${requestStartTime - pageStartTime} "
                    LogStub.logInfo(logTag, "getLocalMsgLit $countTime}")
                    Analytics.getInstance().logEvent("time time", countTime)
                    val otherMsgList = dataList.filter {
                        !it.outGoing
                    }
                    if (otherMsgList.isNotEmpty()) {
                        insertIntimacyTip(otherMsgList.first().dataTime)
                    }
                } else {
                    msgBehaviour = MsgBehaviour.LOAD_MORE
                }

                // Rows are sorted oldest first before they are converted with the current cursor.
                val validList = dataList.sortedBy { it.dataTime }.toUiMessages(
                    cursorTime, this@BaseChatViewModel
                )
                dispatchMsgBehaviour(msgBehaviour, validList, null)
            }
            // A page shorter than pageSize, such as 7 of 20, means the local store is used up:
            // local loading switches off and the rest of this page comes from remote. A full page
            // keeps local loading on, so a later call may return 0 rows and switch then.
            if (dataList.size < pageSize) {
                LogStub.logInfo(logTag, "getLocalMsgLit mCurrentPage $currentPage  dataCount = " + dataList.size)
                useLocalData = false
                findValidV2Msg(isFirst, dataList)
            }
        }
    }

    /**
     * Requests pageSize minus the local rows already shown, anchored on lastV2Msg.
     */
    fun loadRemoteMsgs(isFirst: Boolean, localDataList: List<ImMessageInfo>) {
        val pageCount = pageSize - localDataList.size
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList(userInfo.value!!.uid, pageCount, lastV2Msg, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
                override fun onSuccess(multiMsgList: MutableList<V2TIMMessage>?) {

                    requestStartTime = System.currentTimeMillis()
                    val countTime = "userId = ${userInfo.value!!.uid} getRemoteMsgList  ==== countTime = ${requestStartTime - pageStartTime} "
                    LogStub.logDebug(logTag, "getRemoteMsgList pageCount = $pageCount msgListCount = ${multiMsgList?.size}  $countTime")

                    // An empty reply ends the history, shows the card if it is loaded and sends
                    // UNKNOWN.
                    if (multiMsgList.isNullOrEmpty()) {
                        hasMore = false
                        insertCardIfNeeded()
                        dispatchMsgBehaviour(MsgBehaviour.UNKNOWN, null, null)
                        return
                    }

                    // The converted messages are sorted oldest first. This one sorted list is
                    // shown, stored and used for the intimacy tip.
                    val sortedList = multiMsgList.toChatMessages()
                        .sortedBy { it.dataTime }
                    val list = sortedList.toUiMessages(cursorTime, this@BaseChatViewModel)

                    val behaviour = if (isFirst) MsgBehaviour.FIRST_PAGE else MsgBehaviour.LOAD_MORE
                    dispatchMsgBehaviour(behaviour, list, null)

                    // A remote page shorter than requested, such as 9 of 13, ends the history and
                    // may insert the card.
                    if (sortedList.size < pageCount) {
                        hasMore = false
                        insertCardIfNeeded()
                    }
                    // The next anchor is the last element in SDK order, not in sorted order.
                    lastV2Msg = multiMsgList.last()

                    // When the first page came only from remote, the stored copies of these
                    // messages are deleted in one launch and the batch is written in another. The
                    // intimacy tip then uses the newest incoming message.
                    if (isFirst && localDataList.isEmpty()) {
                        deleteLocalMsgs(sortedList)
                        Analytics.getInstance().logEvent("time time", countTime)
                    }
                    updateLocalData(sortedList)
                    if (isFirst && localDataList.isEmpty()) {
                        val otherMsgList = sortedList.filter {
                            !it.outGoing
                        }
                        if (otherMsgList.isNotEmpty()) {
                            insertIntimacyTip(otherMsgList.last().dataTime)
                        }
                    }
                }

                // Like the other failure paths, an UNKNOWN behaviour is dispatched here, so
                // observers waiting on msgEvent get a reply for this failure.
                override fun onError(errCode: Int, desc: String?) {
                    LogStub.logInfo(logTag, "getRemoteMsgList error code $errCode desc $desc")
                    hasMore = false
                    insertCardIfNeeded()
                    dispatchMsgBehaviour(MsgBehaviour.UNKNOWN, null, null)
                    Analytics.getInstance().logEvent("time time", "getRemoteMsgList code = $errCode    desc = $desc")
                }
            })
    }

    /**
     * Entry point for the first page and each later page. When the history has ended, it waits a
     * second, shows a no-more-data toast and sends UNKNOWN so observers still get a reply.
     * Otherwise it loads locally or remotely depending on useLocalData.
     */
    fun loadData(isFirst: Boolean) {
        if (!hasMore) {
            scope.launch {
                delay(1000L)
                ToastUtils.show("暂无更多数据")
                dispatchMsgBehaviour(MsgBehaviour.UNKNOWN, null, null)
            }
            return
        }
        if (useLocalData) {
            pageStartTime = System.currentTimeMillis()
            loadLocalMsgs(isFirst)
        } else loadRemoteMsgs(isFirst, emptyList())
    }

    /**
     * 加载用户卡片信息
     */
    fun loadUserCardInfo() {
        // A logged-out user gets an UNKNOWN reply straight away.
        if (!LoginUtils.checkLogin()) {
            dispatchMsgBehaviour(MsgBehaviour.UNKNOWN, null, null)
            return
        }
        scope.launch {
            try {
                val userId = userInfo.value!!.uid.toLong()
                val res = dataRepository.fetchUserCard(userId)
                LogStub.logDebug(logTag, "success loadUserCardInfo=$res")
                withContext(Dispatchers.Main) {
                    // The card is built and checked on the main thread. It appears now only if the
                    // history has already ended; otherwise it appears when the history ends.
                    cardMsg = ChatMessage.fromUserCard(res)
                    insertCardIfNeeded()
                }
            } catch (e: Exception) {
                LogStub.logInfo(logTag, "error loadUserCardInfo=$e")
                GrpcErrorHandler.handleError(e)
                dispatchMsgBehaviour(MsgBehaviour.UNKNOWN, null, null)
            }
        }
    }

    /**
     * All three conditions must hold: the history has ended, the card has not been shown yet and
     * the card has loaded.
     */
    fun insertCardIfNeeded() {
        if (!hasMore && !cardShown.get() && cardMsg != null) {
            cardShown.set(true)
            dispatchMsgBehaviour(MsgBehaviour.INSERT_CARD, null, cardMsg)
        }
    }

    /**
     * A null message is ignored; otherwise deleteMsgTask runs in the scope with this repository.
     */
    fun deleteMsg(data: ChatMessage?) {
        if (data == null) {
            return
        }
        scope.launch {
            deleteMsgTask(data, dataRepository, logTag)
        }
    }

    /**
     * Needs a login (with a tip) and a selected report reason. On success a toast shows on the
     * main thread; failures go to the error handler.
     */
    fun reportMsg(
        selectData: ReportInfo?,
        content: String
    ) {
        if (!LoginUtils.checkLoginWithTip()) {
            return
        }
        if (selectData == null) {
            return
        }
        scope.launch {
            try {
                val userId = userInfo.value!!.uid.toLong()
                dataRepository.reportMessage(userId, selectData, content)
                withContext(Dispatchers.Main) {
                    ToastUtils.show("Report submitted")
                }
                LogStub.logDebug(
                    logTag, "success doReportRequest "
                )
            } catch (e: Exception) {
                GrpcErrorHandler.handleError(e)
                LogStub.logInfo(logTag, "fail doReportRequest" + e + " ")
            }
        }
    }

    /**
     * The default argument is worked out on each call as the ban end time minus now, in
     * milliseconds. Any running countdown is cancelled first. A flow then emits the remaining time
     * each second: 3500 ms emits 3500, 2500, 1500 and 500, shown as "3", "2", "1" and "0", and
     * completion sets the text back to null. Zero or a negative value clears the text at once.
     */
    fun checkBannedStatus(timestamp: Long = AccountManager.getBannedEndTime() - System.currentTimeMillis()) {
        if (timestamp > 0L) {
            bannedCheckJob?.cancel()
            bannedCheckJob = flow {
                var remaining = timestamp
                while (remaining > 0L) {
                    emit(remaining)
                    delay(1000L)
                    remaining -= 1000L
                }
            }.flowOn(Dispatchers.IO).onEach {
                withContext(Dispatchers.Main) {
                    toastMessage.value = (it / 1000L).toString()
                }
            }.onCompletion {
                withContext(Dispatchers.Main) {
                    toastMessage.value = null
                }
            }.launchIn(scope)
        } else {
            toastMessage.value = null
        }
    }

    /**
     * The page load goes first because it stamps pageStartTime. The other requests run on their
     * own, and each of them needs userInfo to be set.
     */
    open fun loadInitialData() {
        loadData(true)
        loadUserCardInfo()
        checkBannedStatus()
        loadUserInfo()
        loadBlockStatus()
    }

    /**
     * Emits 0, 1, 2 and so on, one value per second, for as long as the LiveData is collected; it
     * counts seconds only.
     */
    fun observeNewMsgCount(): LiveData<Int> {
        return flow {
            var count = 0
            while (true) {
                emit(count++)
                delay(1000L)
            }
        }.flowOn(Dispatchers.IO)
            .asLiveData()
    }

    /**
     * Launched in GlobalScope, so onCleared does not stop it; the caller gets the Job to cancel
     * it. The stored record is found by tranceId, and nothing is sent when it is missing. Before
     * resending, its send status is reset to 0 and its intimacy progress is set from the current
     * profile.
     */
    fun retrySendMsg(data: ChatMessage?): Job? {
        if (data == null) {
            return null
        }
        return GlobalScope.launch {
            val msgInfo = dataRepository.fetchCardInfo(
                userInfo.value!!.uid, data.tranceId
            ) ?: return@launch
            msgInfo.sendStatus = 0
            msgInfo.intimacyProgress = userInfo.value!!.intimacy.toLong()
            // Row types 18, 4 and 1 (the user's own voice, image and text) go to audio, image and
            // text senders; any other type is silently not resent.
            when (data.viewType) {
                18 -> {
                    sendMsgRepository.sendAudioMessage(msgInfo)
                }
                4 -> {
                    sendMsgRepository.sendImageMessage(msgInfo)
                }
                1 -> {
                    sendMessage(msgInfo)
                }
            }
        }
    }

    /**
     * Deletes the given SDK messages; the result is only logged.
     */
    fun deleteV2Msgs(msgSelectDelList: List<V2TIMMessage>?) {
        V2TIMManager.getMessageManager().deleteMessages(
            msgSelectDelList,
            object : V2TIMCallback {
                override fun onSuccess() {
                    LogStub.logWarning(logTag, "delMsgs onSuccess")
                }

                override fun onError(
                    errCode: Int,
                    desc: String?
                ) {
                    LogStub.logInfo(logTag, "delMsgs error code $errCode   desc $desc")
                }
            })
    }

    /**
     * Finds SDK messages by id and passes whatever was found to deleteV2Msgs.
     */
    fun findAndDeleteMsgs(msgIds: ArrayList<String>) {
        V2TIMManager.getMessageManager().findMessages(
            msgIds, object : V2TIMValueCallback<MutableList<V2TIMMessage>> {
                override fun onSuccess(msgList: MutableList<V2TIMMessage>?) {
                    LogStub.logWarning(logTag, "findMsgs success ${msgList?.size}")
                    if (msgIds.isNotEmpty()) {
                        deleteV2Msgs(msgList)
                    }
                }

                override fun onError(
                    errCode: Int,
                    desc: String?
                ) {
                    LogStub.logInfo(logTag, "findMsgs error code $errCode   desc $desc")
                }
            })
    }

    /**
     * Unregisters the same event types that init registered, then clears the LiveData holders.
     */
    override fun onCleared() {
        for (type in ChatTypeList.types) {
            EventBus.getInstance().unregister(type, this)
        }
        LiveDataUtil.clear(userInfo)
        LiveDataUtil.clear(toastMessage)
        LiveDataUtil.clear(msgEvent)
        super.onCleared()
    }

    /**
     * FIRST_PAGE, LOAD_MORE, INSERT_CARD and DEL_MSG use setValue, so these must be sent on the
     * main thread. UNKNOWN uses postValue and can be sent from any thread.
     */
    fun dispatchMsgBehaviour(
        msgBehaviour: MsgBehaviour,
        data: ArrayList<ChatMessage>?,
        card: ChatMessage?
    ) {
        when (msgBehaviour) {
            MsgBehaviour.FIRST_PAGE, MsgBehaviour.LOAD_MORE -> {
                msgEvent.setValue(MessageResource(msgBehaviour, data, null))
                // Page results also refresh the earnings store from each message's own status.
                updateEarningsStatus(data)
            }

            MsgBehaviour.INSERT_CARD -> {
                msgEvent.setValue(MessageResource(msgBehaviour, null, card))
            }

            MsgBehaviour.DEL_MSG -> {
                msgEvent.setValue(MessageResource(msgBehaviour, null, card))
            }

            MsgBehaviour.UNKNOWN -> {
                msgEvent.postValue(MessageResource(msgBehaviour, null, null))
            }

            else -> {}
        }
    }

    /**
     * Inserts the tip only when a profile is set.
     */
    fun insertIntimacyTip(timestamp: Long) {
        userInfo.value?.let {
            scope.launch {
                ChatTipHelper.insertIntimacyTip(it, timestamp)
            }
        }
    }

    fun deleteLocalMsgs(sortedWith: List<ImMessageInfo>) {
        scope.launch {
            dataRepository.deleteLocalMsgs(sortedWith)
        }
    }

    /**
     * Intimacy only goes up: from 30, a value of 50 posts an update and 20 is ignored. postValue
     * lets this run off the main thread.
     */
    fun updateIntimacy(intimacy: Long) {
        val user = userInfo.value ?: return
        if (intimacy > user.intimacy.toLong()) {
            user.intimacy = intimacy.coerceAtLeast(user.intimacy.toLong())
            userInfo.postValue(user)
        }
    }

    override fun onMessage(
        type: Int,
        data: Any?,
        data2: Any?,
    ) {
        when (type) {
            IdRegistry.getBanCountdownId() -> {
                // Event times are read as seconds: endTime 100 and nowTime 40 give 60, which
                // starts a 60000 ms countdown on the main thread. Events whose start and end times
                // are equal are ignored.
                val event = data as CountdownEvent? ?: return
                val endTimeParam = event.endTime - event.nowTime
                if (endTimeParam > 0 && event.endTime != event.startTime) {
                    HandlerUtils.runOnMain {
                        checkBannedStatus(endTimeParam * 1000)
                    }
                }
            }

            IdRegistry.getIntimacyChangeId() -> {
                // The change applies only when the event's uid matches the open chat.
                val event = data as IntimacyChangeNotice
                val uid = data2 as String
                val oldUser = userInfo.value ?: return
                if (oldUser.uid != uid) return
                updateIntimacy(event.intimacy)
            }
        }
    }
}
