/*
 * Groups a notice's id, time, type, unread count and members, with no defaults.
 */
package app.chat.model

data class GoOnlineNoticeInfo (
    var id: Long,
    var time: Long,
    var memberList: List<GoOnlineMemberInfo>,
    var type: Int,
    var unReadCount: Int
)
