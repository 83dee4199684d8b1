/*
 * Holds one member's id, avatar and nickname, defaulting to zero and empty.
 */
package app.chat.model

data class GoOnlineMemberInfo(var userId: Long = 0,
                              var avatar: String = "",
                              var nickName: String = "")
