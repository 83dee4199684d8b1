package com.altaza.utils

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import app.media.save.FileMediaSaver
import app.media.save.MediaSaver
import app.media.save.MediaStoreSaver

/**
 * Saves files and bitmaps into the public media folders: through MediaStore from Android 10 on,
 * as plain files (then scanned) before.
 */
class MediaStoreCompat {

    /** The public folder a file goes to. */
    enum class DIR_TYPE {
        CAMERA,
        ALBUM,
        VIDEO,
        PICTURE,
        HJGalleryPhoto,
        HJGalleryVideo,
    }

    companion object {
        private val saver: MediaSaver
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStoreSaver() else FileMediaSaver()

        /** Copies the file at [path] into the folder of [dirType] as [fileName]. */
        @JvmStatic
        fun saveFile(path: String, dirType: DIR_TYPE, fileName: String) = saver.copyFileToDir(path, dirType, fileName)

        @JvmStatic
        fun saveBitmap(
            dirType: DIR_TYPE,
            fileName: String,
            bitmap: Bitmap,
            format: Bitmap.CompressFormat,
            quality: Int,
            refreshAlbum: Boolean,
        ): Uri? = saver.saveBitmapToDir(dirType, fileName, bitmap, format, quality, refreshAlbum)
    }
}
