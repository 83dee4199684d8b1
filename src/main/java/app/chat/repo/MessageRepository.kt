/*
 * A single shared object that serves the chat screen two ways: remote calls and a local message
 * store. Remote calls build a request, send it through a stub over one shared channel (or through
 * the lazily made ImClient), and return the reply. Local calls go to the message DAO, and every
 * query is keyed by the current user id. The three local writers, deleteLocalMsgs,
 * updateEarningsStatus and updateLocalData, all hold SendMsgRepository's mutex, so their deletes,
 * inserts and status updates never interleave. Earnings flow in this order: getMsgTraceStatus
 * fetches and maps the statuses, then updateEarningsStatus writes them into one conversation.
 */
package app.chat.repo

import androidx.sqlite.db.SimpleSQLiteQuery
import app.ads.proto.AbuseReport
import app.ads.proto.BlackListResult
import app.ads.proto.BlockRequest
import app.ads.proto.GetInfoRequest
import app.ads.proto.GetUserCardInfoRequest
import app.ads.proto.GetUserInfoResponse
import app.ads.proto.IsBlockedRequest
import app.ads.proto.MsgReplyInfoCoroutineStub
import app.ads.proto.ReplyInfoList
import app.ads.proto.ReportUserCoroutineStub
import app.ads.proto.RequestOption
import app.ads.proto.SessionRequest
import app.ads.proto.UserCoroutineStub
import app.common.proto.BackPackGetsRequest
import app.chat.ImClient
import app.chat.QuickReplyList
import app.chat.proto.AnchorInfoRequest
import app.chat.proto.ChatSettings
import app.chat.proto.ChatSettingsStub
import app.chat2.ApplicationScope
import app.dialog.model.ReportInfo
import app.env.AppEnv
import app.im.message.ImMessageInfo
import app.im.message.MessageDao
import app.media.save.LogStub
import app.user.UserSession
import tv.fenlenia.jiaoyou.R
import com.abc.room.ImMessageRoomDatabase
import com.altaza.imchat.bean.MsgEarningsStatus
import com.velneria.passport.`MsgReplyInfoOuterClass$MsgReplyStatus`
import com.velneria.passport.`UserOuterClass$GetUserCardInfoRes`
import java.util.HashMap
import kotlinx.coroutines.sync.withLock

/**
 * 消息数据的数据处理仓库
 */
object MessageRepository {

    /**
     * Read once, when the object is first used; every stub made below is built on this same
     * channel.
     */
    private val channel =
        ApplicationScope.getChannel()

    /**
     * getPendingTypes hands out this same ArrayList instance, not a copy.
     */
    private val pendingTypes = arrayListOf(
        PendingTypeIds.TYPE_Z,
        PendingTypeIds.TYPE_A,
        PendingTypeIds.TYPE_B,
        PendingTypeIds.TYPE_C
    )

    /**
     * Made on the first getClient call and reused afterwards; it runs on ApplicationScope's IM
     * channel, not on the channel above.
     */
    private val clientLazy by lazy {
        ImClient(ApplicationScope.getImChannel())
    }

    /**
     * 获取远程通道实例
     *
     * @return 远程通道实例
     */
    private fun getChannel() = channel

    /**
     * imClient实例
     */
    fun getClient() = clientLazy

    /**
     * 获取本地消息数据源
     *
     * @return [MessageDao] imDb
     */
    fun getLocalDao() = ImMessageRoomDatabase.getInstance(UserSession.getUserId()).messageDao()

    fun getPendingTypes() = pendingTypes

    /**
     * 设置拉黑取消状态
     *
     * @param uid
     * @param isCancel 拉黑是否取消
     */
    suspend fun setCancelState(uid: Long, isCancel: Boolean) {
        // A new stub is made on every call, always over the shared channel.
        val userStub = UserCoroutineStub(getChannel())
        val itemReq = BlockRequest.newBuilder()
            .setAppId(AppEnv.APP_ID.toLong())
            .setUid(uid)
            .setIsCancel(isCancel).build()
        userStub.block(itemReq)
    }

    /**
     * 删除与他人会话中的一条本地消息
     *
     * @param oppositeId 他人id
     * @param tranceId 消息流水id
     */
    suspend fun deleteByTranceId(oppositeId: String, tranceId: String) {
        // getLocalDao looks up the database by the current user id on every call, and the DAO
        // query is keyed by that same id.
        getLocalDao().deleteByTranceId(UserSession.getUserId(), oppositeId, tranceId)
    }

    /**
     * 举报消息
     *
     * @param reportedUid 被举报人id
     * @param reportInfo 举报信息
     * @param extra 其他额外信息
     */
    suspend fun reportMessage(
        reportedUid: Long,
        reportInfo: ReportInfo,
        extra: String
    ): BackPackGetsRequest {
        val userStub = ReportUserCoroutineStub(getChannel())
        // The app id here is the literal 2, not AppEnv.APP_ID. Only the type is taken from
        // reportInfo, the reason text is `extra`, and the platform is always "client".
        val itemReq = AbuseReport.newBuilder()
            .setAppId(2)
            .setReporterUid(UserSession.getUserIdLong())
            .setReportedUid(reportedUid)
            .setType(reportInfo.getType())
            .setReason(extra)
            .setPlatform("client").build()
        return userStub.reportUser(itemReq)
    }

    /**
     * 获取本地消息模型
     *
     * @param oppositeId 他人id
     * @param tranceId 消息流水id
     * @return [ImMessageInfo] 消息模型信息
     */
    suspend fun fetchCardInfo(
        oppositeId: String,
        tranceId: String
    ): ImMessageInfo? {
        // Null when the current user has no stored row for this opposite id and trace id.
        return getLocalDao().getMessageByTranceId(UserSession.getUserId(), oppositeId, tranceId)
    }

    /**
     * 获取直播间信息数据
     *
     * @return [QuickReplyList] 直播间信息数据回复
     */
    suspend fun fetchRoomInfo(): QuickReplyList {
        // Sent through the lazily made ImClient with an empty request.
        return getClient().getQuickReplyList(BackPackGetsRequest.newBuilder().build())
    }

    /**
     * 获取用户黑名单状态
     *
     * @param oppositeId 他人id
     * @return [BlackListResult] 黑名单结果回复
     */
    suspend fun fetchUserStatus(oppositeId: Long): BlackListResult {
        val userStub = UserCoroutineStub(getChannel())
        val requestItem = IsBlockedRequest.newBuilder()
            .setAppId(AppEnv.APP_ID.toLong())
            .setUid(oppositeId)
            .build()
        return userStub.isBlocked(requestItem)
    }

    /**
     * 把与他人的会话标为已读
     *
     * @param oppositeId 他人id
     */
    suspend fun deleteMessage(oppositeId: String) {
        // Calls the DAO's deleteConversation for the current user and this opposite id.
        getLocalDao().deleteConversation(UserSession.getUserId(), oppositeId)
    }

    /**
     * Removes the local copies (by trace id) of messages that are about to be stored again; holds the
     * mutex of [updateLocalData], launched right after it, so the rewrite comes after the delete.
     */
    suspend fun deleteLocalMsgs(messages: List<ImMessageInfo>) = SendMsgRepository.getMutex().withLock {
        // One delete per message, keyed by the current user, the message's oppositeId and its
        // tranceId; an empty list deletes nothing but still takes and releases the lock.
        messages.forEach { getLocalDao().deleteByTranceId(UserSession.getUserId(), it.oppositeId, it.tranceId) }
    }

    /** The icons of the quick replies, taken in turn. */
    val msgIcons = intArrayOf(
        R.drawable.chat_quick_reply_1, R.drawable.chat_quick_reply_2,
        R.drawable.chat_quick_reply_3, R.drawable.chat_quick_reply_4
    )

    /**
     * 获取指定条数消息数据
     *
     * @param oppositeId 他人id
     * @param offset 起始数据的下标 [0-N]
     * @param pageSize 加载数据的总条数
     */
    suspend fun fetchMessageList(oppositeId: String, offset: Int, pageSize: Int): List<ImMessageInfo> {
        // The DAO takes pageSize before offset, so the argument order differs from this method's.
        return getLocalDao().getConversationPage(UserSession.getUserId(), oppositeId, pageSize, offset)
    }

    /**
     * 更新消息是否已读的状态
     *
     * @param oppositeId 他人id
     * @param tranceId 消息流水id
     * @return Unit
     */
    suspend fun updateMessageFlag(oppositeId: String, tranceId: String) {
        // Only ever sets the flag to true; this repository has no call that sets it back to false.
        getLocalDao().markReadByTranceId(UserSession.getUserId(), oppositeId, tranceId, true)
    }

    /**
     * 获取用户个人资料信息
     *
     * @param oppositeId 他人id
     * @return [GetUserInfoResponse] 单个用户信息回复
     */
    suspend fun fetchProfile(oppositeId: Long): GetUserInfoResponse {
        val userStub = UserCoroutineStub(getChannel())
        // withProfile is set to false.
        val requestItem = SessionRequest.newBuilder()
            .setUid(oppositeId)
            .setOption(RequestOption.newBuilder().setWithProfile(false).build())
            .build()
        return userStub.getUserInfo(requestItem)
    }

    suspend fun fetchUserCard(uid: Long): `UserOuterClass$GetUserCardInfoRes` {
        // The app id is the literal 2 here, as in reportMessage and fetchAnchorInfo.
        val requestItem = GetUserCardInfoRequest.newBuilder()
            .setAppId(2)
            .setUid(uid)
            .build()
        val userStub = UserCoroutineStub(getChannel())
        return userStub.getUserCardInfo(requestItem)
    }

    /**
     * 获取指定陪聊收益状态
     *
     * @param traceIds 陪聊的消息服务流水Id
     * @return [HashMap] <traceId,对应的收益状态>
     */
    suspend fun getMsgTraceStatus(traceIds: List<String>): HashMap<String, MsgEarningsStatus> {
        // One remote call covers all trace ids; the reply is turned into a map keyed by trace id.
        val stub = MsgReplyInfoCoroutineStub(getChannel())
        val request = GetInfoRequest.newBuilder().addAllTraceId(traceIds).build()
        val replyEarnings = stub.getInfo(request)
        return parseReplyStatus(replyEarnings)
    }

    private fun parseReplyStatus(replyEarnings: ReplyInfoList): HashMap<String, MsgEarningsStatus> {
        val stateResult = HashMap<String, MsgEarningsStatus>()
        // For example, REPLIED gives index 1 and ALREADY_SETTLED_TYPE, REPLY_TIMEOUT gives 2 and
        // TIME_OUT_TYPE, and null (-1) or any other status (0) ends as NO_REPLY_TYPE.
        replyEarnings.replyInfoItemsList.forEach { replyInfoItem ->
            val traceId = replyInfoItem.traceId
            val replyStatus = replyInfoItem.msgReplyStatus
            val index =
                when (replyStatus) {
                    null -> -1
                    `MsgReplyInfoOuterClass$MsgReplyStatus`.MSG_REPLY_STATUS_REPLIED -> 1
                    `MsgReplyInfoOuterClass$MsgReplyStatus`.MSG_REPLY_STATUS_REPLY_TIMEOUT -> 2
                    else -> 0
                }
            val itemStatus  =
                when (index) {
                    1 -> MsgEarningsStatus.ALREADY_SETTLED_TYPE
                    2 -> MsgEarningsStatus.TIME_OUT_TYPE
                    else -> MsgEarningsStatus.NO_REPLY_TYPE
                }
            // If the reply lists the same trace id twice, the later item overwrites the earlier
            // one.
            stateResult[traceId] = itemStatus
        }
        return stateResult
    }

    /**
     * 获取主播收益状态
     *
     * @param oppositeId 他人id
     * @return [ChatSettings] 主播收益返回状态
     */
    suspend fun fetchAnchorInfo(oppositeId: Long): ChatSettings {
        val userStub = ChatSettingsStub(getChannel())
        // The anchor's uid goes in as anchorUid, with the literal app id 2.
        val requestItem =
            AnchorInfoRequest.newBuilder().setAppId(2).setAnchorUid(oppositeId).build()
        return userStub.getAnchorInfo(requestItem)
    }

    /**
     * 更新本地消息数据的收益状态
     *
     * @param oppositeId
     * @param stateMap
     */
    suspend fun updateEarningsStatus(
        oppositeId: String,
        stateMap: HashMap<String, MsgEarningsStatus>
    ) {
        // Builds one UPDATE for the whole map. For {"t1"→TIME_OUT_TYPE} it reads "… CASE tranceId
        // when ? then <ordinal> else msgEarningsStatus end WHERE oppositeId = ?" with the args
        // ["t1", oppositeId], and rows whose trace id is not in the map keep their status. The
        // ordinal is what gets stored, so reordering MsgEarningsStatus changes the meaning of the
        // stored values.
        val builder = StringBuilder("UPDATE imMessageInfo").also {
            it.append(" set msgEarningsStatus = CASE  tranceId")
        }
        // Values are bound as arguments instead of being concatenated into the SQL
        val bindArgs = arrayListOf<Any?>()
        // Each key is added to bindArgs in the same step that adds its "?", so the placeholders
        // and args stay in the same order; oppositeId is added last, to match the final
        // placeholder.
        stateMap.entries.forEach { (key, value) ->
            builder.append(" when ")
                .append("?")
                .append(" then ")
                .append(value.ordinal)
            bindArgs.add(key)
        }
        builder.append(" else  msgEarningsStatus end WHERE oppositeId = ?")
        bindArgs.add(oppositeId)
        // Under the store's mutex, so the rows of a page being stored ([updateLocalData]) are written first.
        SendMsgRepository.getMutex().withLock {
            getLocalDao().queryExists(SimpleSQLiteQuery(builder.toString(), bindArgs.toTypedArray()))
        }
    }

    /**
     * 更新本地数据的入口
     *
     * @param messageList
     */
    suspend fun updateLocalData(messageList: List<ImMessageInfo>) {
        // The same mutex that deleteLocalMsgs and updateEarningsStatus take. The lock is taken and
        // released by hand, and the finally block releases it even if a DAO call throws.
        val lock = SendMsgRepository.getMutex()
        lock.lock(null)
        try {
            // Each message costs one lookup. Only messages the current user has not yet stored
            // pass the filter; the check and the insert both happen under the lock, so the other
            // locked writers cannot run between them.
            val subList = messageList.filter {
                getLocalDao().getMessageByTranceId(UserSession.getUserId(), it.oppositeId, it.tranceId) == null
            }
            LogStub.logDebug(
                "IMMessageDataRepository",
                "updateLocalData ${subList.size}  "
            )
            // Nothing is inserted when every message is already stored.
            if (subList.isNotEmpty()) {
                getLocalDao().insertAll(subList)
            }
        } finally {
            lock.unlock(null)
        }
    }
}
