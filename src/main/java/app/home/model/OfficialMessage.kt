package app.home.model

/**
 * A message of the official assistant, as kept in the official database (officialMessage table of
 * OfficialRoomDatabase): its text, or its image with the image's size, and who sent it.
 */
class OfficialMessage(
    var id: Long = 0,
    var oneselfId: String = "",
    var traceId: String = "",
    var dataTime: Long = 0,
    var textContent: String = "",
    var url: String = "",
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    var avatar: String = "",
    var nickName: String = "",
)
