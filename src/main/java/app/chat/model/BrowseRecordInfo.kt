/*
 * Holds one browse-history entry: a user's profile fields plus a time value, all with defaults.
 */
package app.chat.model

data class BrowseRecordInfo(
    var userId:Long = 0L,
    var avatar: String = "",//avatar头像
    var nickName: String = "",//nick昵称
    var age: Int = 0, // age年龄
    var gender: Int = 0,//gender性别
    var desc: String = "", //desc自我描述
    var time: Long = 0,
)
