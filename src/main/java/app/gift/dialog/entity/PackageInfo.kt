package app.gift.dialog.entity

import com.velneria.backpack.`Backpack$ItemCard` as ItemCard

/** An item in the user's backpack: what the card is ([contentCase]) and how many of it are held. */
data class PackageInfo(
    val name: String,
    val count: Long,
    val contentCase: ItemCard.ContentCase,
)
