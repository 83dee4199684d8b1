/*
 * Backs a gift dialog: it loads the user's coin balance and the gift catalogue, tracks the chosen
 * gift, and sends it to the receiver in `userInfo`. Network calls go through coroutine gRPC stubs
 * built from the shared `client`, and results reach the UI through LiveData. `reloadGiftInfo`
 * merges the server's gift groups with the user's backpack into one list. `sendGift` needs
 * `selectGift` and `userInfo` set first, and it refreshes the balance after a successful send.
 */
package app.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import base.common.data.LoginUtils
import app.common.data.Resource
import app.event.EventBus
import app.gift.dialog.entity.GiftGroupUi
import app.chat.gift.dialog.GiftInfo
import app.chat.gift.dialog.mapBackpackItems
import app.chat.gift.dialog.mapGiftInfos
import app.user.UserSession
import app.media.save.IdRegistry
import app.media.save.LogStub.logInfo
import app.common.proto.BackPackGetsRequest
import grpc.client.GrpcErrorHandler
import app.context.AppContextHolder
import app.grpc.backpack.BackPackCoroutineStub
import app.grpc.backpack.BackPackResponse
import app.gift.GiftCoroutineStub
import app.gift.GiftGroupsReply
import app.gift.GiftListRequest
import app.gift.SendGiftRequest
import app.ads.proto.BalanceSnapshot
import app.ads.proto.UserCoroutineStub
import app.ads.proto.WithItemMessage
import app.log.remote.RemoteLogger as ReportLogger
import com.altaza.bean.AuchorBean
import com.velneria.backpack.`Backpack$ItemCard` as ItemCard
import com.velneria.gift.`GiftOuterClass$EnumGiftSendScene` as EnumGiftSendScene
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiftDialogViewModel : BaseChatViewModel2() {
    lateinit var userInfo: AuchorBean

    private val scope2 = scope
    /**
     * Starts with an empty snapshot so observers have a value before the first load, and is reset
     * to an empty one when a load fails.
     */
    val balance = MutableLiveData<BalanceSnapshot>().apply {
        value = BalanceSnapshot.newBuilder().build()
    }
    /**
     * Exposed as read-only, but `selectGift` casts it back to `MutableLiveData`, so it must keep a
     * mutable instance.
     */
    var selectedGiftInfo: LiveData<GiftInfo> = MutableLiveData()
    val giftGroups = MutableLiveData<Resource<List<GiftGroupUi>>>().apply {
        value = Resource.Companion.loading(null)
    }
    var giftNum = 1L
    var linkId = 0L
    val client = AppContextHolder.client()
    /**
     * Above 9999 the balance is shown in units of ten thousand, rounded down to one decimal:
     * 123456 gives 12.3456, then 12.3. The result is capped at 99999.99 cut to 99999.9. Values of
     * 9999 or less are printed as they are.
     */
    fun formatBalance(balance: Long): String {
        return if (balance > 9999) {
            BigDecimal(balance).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_DOWN)
                .min(BigDecimal(99999.99).setScale(1, BigDecimal.ROUND_DOWN)).toString()
        } else {
            "$balance"
        }
    }

    fun reloadBalance() {
        scope2.launch {
            try {
                val balReq = WithItemMessage.newBuilder().setWithItem(false).build()
                val snapshot = UserCoroutineStub(client).balance(balReq)
                balance.postValue(snapshot)

            } catch (e: Exception) {
                balance.postValue(BalanceSnapshot.newBuilder().build())
                logInfo("GiftDialogViewModel", "reloadBalance ==$e")
                GrpcErrorHandler.handleError(e)

            }
        }
    }

    fun reloadGiftInfo(giftSendScene: EnumGiftSendScene) {
        // When the user is not logged in, it reports an error with code -1 at once and makes no
        // network call.
        if (!LoginUtils.isLogin()) {   // 未登录
            giftGroups.value = Resource.Companion.error(-1)
            return
        }
        scope2.launch {
            try {
                val listReq = GiftListRequest.newBuilder()
                    .setEnumGiftSendScene(giftSendScene)
                    .build()
                val reply = GiftCoroutineStub(client).getGiftList(listReq)
                val groups = reply.parseGiftGroups()

                // The backpack is fetched only after the gift list succeeds. It is appended as the
                // last group, and a failure in either call makes the whole result an error.
                val bpReq = BackPackGetsRequest.newBuilder().build()
                val backpackItems = BackPackCoroutineStub(client).gets(bpReq)
                groups.add(backpackItems.detailsOrBuilderList.parseBackpackItems())
                withContext(Dispatchers.Main) {
                    giftGroups.value = Resource.Companion.success(groups)
                }
            } catch (e: Exception) {
                logInfo("GiftDialogViewModel", "reloadGiftInfo ==$e")
                giftGroups.value = Resource.error(-1)
                GrpcErrorHandler.handleError(e)
            }
        }
    }

    //发送礼物
    fun sendGift(giftSendScene: EnumGiftSendScene) = liveData<Resource<GiftInfo>> {
        val giftInfo = selectedGiftInfo.value!!
        val uid = UserSession.getUserIdLong()  //用户自己的id
        val todayCount = giftNum
        val sendGiftRequest = SendGiftRequest.newBuilder()
            .setSenderAppId(2L)
            .setSenderId(uid.toLong())
            .setReceiverAppId(2L)
            .setReceiverId(userInfo.uid.toLong())
            .setGiftId(giftInfo.giftId)
            .setGiftNum(todayCount)
            .setEnumGiftSendScene(giftSendScene)
            .setLinkId(linkId)
            .build()
        try {
            GiftCoroutineStub(client).sendGift(sendGiftRequest)
            EventBus.getInstance().post(IdRegistry.giftSentEventId(), null, null)
            emit(Resource.Companion.success(giftInfo))
            logInfo("GiftDialogViewModel", "sendGift ==success")
            //重置余额
            reloadBalance()
        } catch (e: Exception) {
            logInfo("GiftDialogViewModel", "sendGift ==$e")
            GrpcErrorHandler.handleError(e)
            emit(Resource.Companion.error(0, null, e.toString()))
            ReportLogger.getInstance().report("GiftDialogViewModel", "sendGift = $e")
            // Only error code 1012 also broadcasts a gift-error event that carries the receiver's
            // uid.
            if (GrpcErrorHandler.toErrorPair(e).first == 1012) {
                EventBus.getInstance().post(IdRegistry.giftErrorEventId(), userInfo.uid, null)
            }
        }
    }

    fun selectGift(giftInfo: GiftInfo) {
        (selectedGiftInfo as MutableLiveData<GiftInfo>).value = giftInfo
    }

    private fun GiftGroupsReply.parseGiftGroups(): ArrayList<GiftGroupUi> {
        val targetList = ArrayList<GiftGroupUi>()
        val sourceList = this.giftGroupInfosList
        sourceList.forEachIndexed { _, groupInfo ->
            val groupId = groupInfo.group.ordinal
            val groupName = groupInfo.groupName
            val giftInfos = mapGiftInfos(groupInfo.giftInfoList)
            targetList.add(GiftGroupUi(groupId, groupName, giftInfos))
        }
        return targetList
    }

    private fun List<BackPackResponse.BackpackItem>.parseBackpackItems(): GiftGroupUi {
        val items = mapBackpackItems(this)
            .filter { it.contentCase == ItemCard.ContentCase.ITEM_COMMON_COUNTER }
        return GiftGroupUi(
            groupId = -1000,
            groupName = "背包",
            items = items
        )
    }

    /**
     * Uses the same 9999 threshold as `formatBalance`, so the unit label matches how the number
     * was scaled.
     */
    fun coinLabel(amount: Long): String = if (amount > 9999) "万金币" else "金币"

    companion object
}
