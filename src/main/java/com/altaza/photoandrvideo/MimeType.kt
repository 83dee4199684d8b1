/*
 * Each constant carries its MIME string; the helpers return fixed sets, the image types without
 * video and video alone.
 */
package com.altaza.photoandrvideo

/** The media kinds the picker lists. */
enum class MimeType(val mimeType: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    WEBP("image/webp"),
    MP4("video/mp4");

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = setOf(JPEG, PNG, WEBP)

        @JvmStatic
        fun ofVideo(): Set<MimeType> = setOf(MP4)
    }
}
