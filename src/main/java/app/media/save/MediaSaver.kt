/*
 * Common contract for saving media into a DIR_TYPE folder, met here by a file-path saver and a
 * MediaStore saver. saveBitmapToDir returns the saved item's Uri, or null on failure.
 */
package app.media.save

import android.graphics.Bitmap
import android.net.Uri
import com.altaza.utils.MediaStoreCompat.DIR_TYPE

internal interface MediaSaver {
    //destFileName 文件名
    fun copyFileToDir(srcfile: String, destDirType: DIR_TYPE, destFileName: String)

    //fileName 文件名
    fun saveBitmapToDir(
        dirType: DIR_TYPE, fileName: String, bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        jpegQuality:Int,
        refreshAlbum: Boolean,
    ): Uri?
}
