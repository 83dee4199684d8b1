/*
 * Keeps one process-wide upload type that any int can replace. @Volatile makes a value set on one
 * thread visible to reads on another.
 */
package com.common.util

/** The kind of upload the picked media is for: pictures of the photo wall unless a page sets another. */
object UploadConfig {
    const val TYPE_PHOTO = 1

    @Volatile
    private var type = TYPE_PHOTO

    @JvmStatic
    fun setUploadType(type: Int) {
        this.type = type
    }

    @JvmStatic
    fun uploadType(): Int = type
}
