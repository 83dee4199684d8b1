package app.gift.dialog.attachment

import org.json.JSONObject

/** An image of a chat message, read from the {"url", "width", "height"} JSON the converters store. */
class MessageAttachment(json: String?) {
    val url: String
    val width: Long
    val height: Long

    init {
        val o = try {
            JSONObject(json ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        url = o.optString("url")
        width = o.optLong("width")
        height = o.optLong("height")
    }
}
