// Stand-in for the app's backend: coins and gifts (the balance, the gift list, sending a gift, the
// backpack, the webm gift resources, the recharge page and recharge orders). Each user's coins and earnings are kept per
// backend in memory; new users have none. An order stays unpaid (the payment SDKs can't pay here)
// until a test's own call, markPaid, pays it; only then its coins can be spent.
package stubs.backend

import app.ads.proto.BalanceSnapshot
import app.ads.proto.UserGrpc
import app.common.proto.BackPackGetsRequest
import app.gift.GiftGroup
import app.gift.GiftGroupsReply
import app.gift.GiftMethods
import app.gift.GiftResource
import app.gift.GiftResourceList
import app.gift.GiftWebm
import app.grpc.backpack.BackPackResponse
import app.grpc.backpack.BackpackMethods
import app.order.recharge.CashierInfo
import app.order.recharge.PrePayResponse
import app.order.recharge.RechargeGoods
import app.order.recharge.RechargeGrpc
import app.order.recharge.RechargeOrder
import app.order.recharge.RechargePageInitMethods
import app.order.recharge.RechargePageResponse
import com.velneria.gift.`GiftOuterClass$EnumGiftGroup`
import com.velneria.gift.`GiftOuterClass$EnumGiftType`
import com.velneria.gift.`GiftOuterClass$GiftInfo`
import com.velneria.order.`PayCenterOuterClass$PayChan`
import com.velneria.order.`RechargeOuterClass$RechargePayStatus`
import io.grpc.Status
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object GiftCalls : Calls {

    /** A user's coins to spend and the coins earned from gifts received. */
    class Wallet {
        var coins = 0L
        var earned = 0L
        val backpack = ArrayList<BackPackResponse.Detail>()
    }

    /** A recharge order: the pack bought and whether it has been paid. */
    class Order(val bizOrderId: Long, val uid: Long, val goods: RechargeGoods) {
        @Volatile var paid = false
    }

    private val wallets = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, Wallet>>())
    private val orders = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, Order>>())
    private val nextOrderId = AtomicLong(880000)

    fun Backend.wallet(uid: Long): Wallet = wallets.getOrPut(this) { ConcurrentHashMap() }.getOrPut(uid) { Wallet() }

    fun Backend.orders(): ConcurrentHashMap<Long, Order> = orders.getOrPut(this) { ConcurrentHashMap() }

    private val webms = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, String>>())

    /** The animation file (its URL, in object storage) published for each webm gift, by gift id. */
    fun Backend.webms(): ConcurrentHashMap<Long, String> = webms.getOrPut(this) { ConcurrentHashMap() }

    /** A test's own call: the order is paid and its coins go to its buyer. Nothing else pays. */
    fun markPaid(backend: Backend, bizOrderId: Long) {
        val order = backend.orders()[bizOrderId] ?: throw IllegalArgumentException("no order $bizOrderId")
        if (order.paid) return
        order.paid = true
        val wallet = backend.wallet(order.uid)
        synchronized(wallet) { wallet.coins += order.goods.coinAmount }
    }

    private fun Order.detail() = RechargeOrder.newBuilder().setUid(uid).setBizOrderId(bizOrderId)
        .setPayStatus(if (paid) `RechargeOuterClass$RechargePayStatus`.RO_PAY_STATUS_NORMAL_PAID_SUCCESS
            else `RechargeOuterClass$RechargePayStatus`.RO_PAY_STATUS_WAIT_PAY)
        .setPriceOrigin(goods.price).setPricePayment(goods.price).setCoinAmountOrigin(goods.coinAmount).build()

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
            FriendCalls.raise(this, sender.uid, request.receiverId, cost)
            BackPackGetsRequest.getDefaultInstance()
        },
        call(BackpackMethods.getGetsMethod()) { _ ->
            val wallet = wallet(caller().uid)
            synchronized(wallet) { BackPackResponse.newBuilder().addAllDetails(wallet.backpack).build() }
        },
        // The animations the app should have before a webm gift plays: one for each webm gift on
        // offer whose file is published; nothing to load when none is.
        call(GiftMethods.getResourcePreCheckMethod()) { _ ->
            val published = webms()
            val resources = gifts.filter { it.type == `GiftOuterClass$EnumGiftType`.ENUM_GIFT_TYPE_WEBM_GIFT && published.containsKey(it.giftId) }
                .map { GiftResource.newBuilder().setGiftId(it.giftId).setIcon(it.icon).setGiftWebm(GiftWebm.newBuilder().setUrl(published.getValue(it.giftId))).build() }
            GiftResourceList.newBuilder().setNeedLoad(resources.isNotEmpty()).addAllResourceInfos(resources).build()
        },
        call(RechargePageInitMethods.getRechargePageInitMethod()) { _ ->
            RechargePageResponse.newBuilder().setLeftCoinAmount(wallet(caller().uid).coins).addAllRechargeGoodsList(packs).build()
        },
        // A new order for a pack waits to be paid.
        call(RechargeGrpc.getCreateOrderMethod()) { request ->
            val goods = packs.firstOrNull { it.goodsId == request.goodsId } ?: fail(Status.NOT_FOUND, "no such pack")
            val order = Order(nextOrderId.incrementAndGet(), caller().uid, goods)
            orders()[order.bizOrderId] = order
            CashierInfo.newBuilder().setRechargeOrderDetail(order.detail()).build()
        },
        // What the payment SDK needs to pay the caller's unpaid order: WeChat's fields as JSON, or Alipay's order string.
        call(RechargeGrpc.getPrePayMethod()) { request ->
            val order = orders()[request.bizOrderId]?.takeIf { it.uid == caller().uid } ?: fail(Status.NOT_FOUND, "no such order")
            if (order.paid) fail(Status.FAILED_PRECONDITION, "order already paid")
            val info = when (request.payChan) {
                `PayCenterOuterClass$PayChan`.PayChan_WECHAT_PAY ->
                    """{"appid":"wx-stand-in","partnerid":"stand-in","prepayid":"prepay-${order.bizOrderId}","package":"Sign=WXPay",""" +
                        """"noncestr":"${order.bizOrderId}","timestamp":"${System.currentTimeMillis() / 1000}","sign":"stand-in"}"""
                `PayCenterOuterClass$PayChan`.PayChan_ZFB_PAY -> "biz_order_id=${order.bizOrderId}&total_amount=${order.goods.price / 100.0}"
                else -> fail(Status.INVALID_ARGUMENT, "unknown pay channel")
            }
            PrePayResponse.newBuilder().setPayInfo(info).build()
        },
    )
}
