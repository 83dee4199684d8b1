package app.gift.dialog.entity

/** One tab of the gift panel: a gift group, or the backpack (id -1000), with its items in order. */
data class GiftGroupUi(
    val groupId: Int,
    val groupName: String,
    val items: List<Any>,
)
