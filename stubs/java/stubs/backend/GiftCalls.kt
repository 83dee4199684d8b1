// Stand-in for the app's backend: coins and gifts (the balance, the gift list, sending a gift, the
// backpack, the recharge page). Each user's coins and earnings are kept per backend in memory; new
// users have none, and only coins a test credits (a paid order) can be spent.
package stubs.backend

import app.ads.proto.BalanceSnapshot
import app.ads.proto.UserGrpc
import app.common.proto.BackPackGetsRequest
import app.gift.GiftGroup
import app.gift.GiftGroupsReply
import app.gift.GiftMethods
import app.grpc.backpack.BackPackResponse
import app.grpc.backpack.BackpackMethods
import app.order.recharge.RechargeGoods
import app.order.recharge.RechargePageInitMethods
import app.order.recharge.RechargePageResponse
import com.velneria.gift.`GiftOuterClass$EnumGiftGroup`
import com.velneria.gift.`GiftOuterClass$EnumGiftType`
import com.velneria.gift.`GiftOuterClass$GiftInfo`
import io.grpc.Status
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object GiftCalls : Calls {

    /** A user's coins to spend and the coins earned from gifts received. */
    class Wallet {
        var coins = 0L
        var earned = 0L
        val backpack = ArrayList<BackPackResponse.Detail>()
    }

    private val wallets = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, Wallet>>())

    fun Backend.wallet(uid: Long): Wallet = wallets.getOrPut(this) { ConcurrentHashMap() }.getOrPut(uid) { Wallet() }

    /** Adds coins to a user's wallet, as a paid recharge order does; the payment SDKs can't pay here. */
    fun credit(backend: Backend, uid: Long, coins: Long) {
        val wallet = backend.wallet(uid)
        synchronized(wallet) { wallet.coins += coins }
    }

    /** The gifts on offer; a price is in tenths of a coin (the panel compares balance with price / 10). */
    val gifts: List<`GiftOuterClass$GiftInfo`> = listOf(
        gift(1, "玫瑰", 100, `GiftOuterClass$EnumGiftType`.ENUM_GIFT_TYPE_STATIC_GIFT),
        gift(2, "爱心", 520, `GiftOuterClass$EnumGiftType`.ENUM_GIFT_TYPE_STATIC_GIFT),
        gift(3, "跑车", 10000, `GiftOuterClass$EnumGiftType`.ENUM_GIFT_TYPE_WEBM_GIFT),
    )

    /** The recharge packs: coins for a price in hundredths of a yuan. */
    val packs: List<RechargeGoods> = listOf(
        RechargeGoods.newBuilder().setGoodsId(1).setCoinAmount(60).setPrice(600).build(),
        RechargeGoods.newBuilder().setGoodsId(2).setCoinAmount(300).setPrice(3000).build(),
        RechargeGoods.newBuilder().setGoodsId(3).setCoinAmount(980).setPrice(9800).build(),
    )

    private fun gift(id: Long, name: String, price: Long, type: `GiftOuterClass$EnumGiftType`) =
        `GiftOuterClass$GiftInfo`.newBuilder().setGiftId(id).setGiftName(name).setPrice(price).setType(type)
            .setGroup(`GiftOuterClass$EnumGiftGroup`.ENUM_GIFT_GROUP_RECOMMEND).setGroupName("推荐").build()

    override fun calls() = listOf(
        call(UserGrpc.getBalanceMethod()) { _ ->
            val wallet = wallet(caller().uid)
            synchronized(wallet) { BalanceSnapshot.newBuilder().setBalanceGold(wallet.coins).setBalanceAnchor(wallet.earned).build() }
        },
        call(GiftMethods.getGetGiftListMethod()) { _ ->
            val group = GiftGroup.newBuilder().setGroup(`GiftOuterClass$EnumGiftGroup`.ENUM_GIFT_GROUP_RECOMMEND)
                .setGroupName("推荐").addAllGiftInfo(gifts).setTotal(gifts.size.toLong()).build()
            GiftGroupsReply.newBuilder().addGiftGroupInfos(group).setLeftCoinAmount(wallet(caller().uid).coins).build()
        },
        // The sender pays price / 10 coins a gift; the receiver earns them. A short balance is refused.
        call(GiftMethods.getSendGiftMethod()) { request ->
            val gift = gifts.firstOrNull { it.giftId == request.giftId } ?: fail(Status.NOT_FOUND, "no such gift")
            if (request.giftNum <= 0) fail(Status.INVALID_ARGUMENT, "gift count must be positive")
            val sender = caller()
            if (request.receiverId == sender.uid) fail(Status.INVALID_ARGUMENT, "a gift can't be sent to oneself")
            val cost = gift.price / 10 * request.giftNum
            val wallet = wallet(sender.uid)
            synchronized(wallet) {
                if (wallet.coins < cost) fail(Status.FAILED_PRECONDITION, "余额不足")
                wallet.coins -= cost
            }
            val receiver = wallet(request.receiverId)
            synchronized(receiver) { receiver.earned += cost }
            BackPackGetsRequest.getDefaultInstance()
        },
        call(BackpackMethods.getGetsMethod()) { _ ->
            val wallet = wallet(caller().uid)
            synchronized(wallet) { BackPackResponse.newBuilder().addAllDetails(wallet.backpack).build() }
        },
        call(RechargePageInitMethods.getRechargePageInitMethod()) { _ ->
            RechargePageResponse.newBuilder().setLeftCoinAmount(wallet(caller().uid).coins).addAllRechargeGoodsList(packs).build()
        },
    )
}
