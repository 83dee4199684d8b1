package com.altaza.utils

/** Which page an album pick is for: the picked media is handed to the page whose type it carries. */
enum class PhotoAlbumType(val value: Int) {
    REAL_AUTHENTICATION_TYPE(1),
}
