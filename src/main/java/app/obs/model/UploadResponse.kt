/*
 * url starts empty, and getClipUrls hands out the live list rather than a copy.
 */
package app.obs.model

/** Where an uploaded file can be read: its [url] and the [urls] of its processed copies (clips). */
class UploadResponse {
    var url: String = ""
    val urls: MutableList<String> = ArrayList()

    fun getClipUrls(): MutableList<String> = urls
}
