/*
 * Parses the image JSON once, at construction, into url, width and height.
 */
package app.gift.dialog.attachment

import org.json.JSONObject

/** An image of a chat message, read from the {"url", "width", "height"} JSON the converters store. */
class MessageAttachment(json: String?) {
    val url: String
    val width: Int
    val height: Int

    init {
        // Null or malformed JSON gives an empty object, so url is empty and both sizes are 0
        // instead of an exception being thrown.
        val o = try {
            JSONObject(json ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        url = o.optString("url")
        width = o.optInt("width")
        height = o.optInt("height")
    }

    /** The uploaded (compressed) image; a thumbnail's [url] is the smaller copy. */
    val compressedUrl: String
        get() = url
}
