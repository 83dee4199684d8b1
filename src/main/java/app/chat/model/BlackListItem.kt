/*
 * Holds one blocked user's profile; every field has a default, so no-argument construction works.
 */
package app.chat.model

data class BlackListItem(
    var userId: Long = 0L,
    var avatar: String = "",
    var nickName: String = "",
    var gender: Int = 1,
    var age: Int = 0
)
