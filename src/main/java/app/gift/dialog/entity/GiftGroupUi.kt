/*
 * Holds one gift panel tab; id and title only rename groupId and groupName.
 */
package app.gift.dialog.entity

/** One tab of the gift panel: a gift group, or the backpack (id -1000), with its items in order. */
data class GiftGroupUi(
    val groupId: Int,
    val groupName: String,
    val items: List<Any>,
) {
    /** The tab's id (the group's), its title, and whether it holds the backpack's items (props). */
    val id: Int get() = groupId
    val title: String get() = groupName
    /**
     * Only the group id -1000 marks the backpack tab.
     */
    val isProp: Boolean get() = groupId == -1000
}
