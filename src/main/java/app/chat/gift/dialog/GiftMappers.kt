package app.chat.gift.dialog

import app.gift.dialog.entity.PackageInfo
import app.grpc.backpack.BackPackResponse
import com.velneria.gift.`GiftOuterClass$GiftInfo` as GiftProto

/** The gift panel's gift (the chat screens' name for it). */
typealias GiftInfo = app.gift.dialog.entity.GiftInfo

/** The server's gifts as the panel shows them, in the server's order. */
fun mapGiftInfos(gifts: List<GiftProto>): List<GiftInfo> =
    gifts.map { GiftInfo(it.giftId, it.giftName, it.icon, it.price, it.type, it.intimacy) }

/** The backpack's items as the panel shows them. */
fun mapBackpackItems(items: List<BackPackResponse.BackpackItem>): List<PackageInfo> =
    items.map { PackageInfo(it.itemCard.name, it.nums, it.itemCard.contentCase) }
