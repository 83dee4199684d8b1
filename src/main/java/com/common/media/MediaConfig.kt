/*
 * A single shared holder of the mime type set. The set is replaced as a whole and is volatile, so
 * a change made on any thread is seen by the next MediaLoader.load.
 */
package com.common.media

import com.altaza.photoandrvideo.MimeType

/** What the media loader lists: the mime types last set (photos until told otherwise). */
class MediaConfig private constructor() {
    @Volatile
    var mimeTypes: Set<MimeType> = MimeType.ofImage()
        private set

    fun setMimeTypes(types: Set<MimeType>) {
        mimeTypes = types
    }

    companion object {
        private val INSTANCE = MediaConfig()

        @JvmStatic
        fun getInstance(): MediaConfig = INSTANCE
    }
}
