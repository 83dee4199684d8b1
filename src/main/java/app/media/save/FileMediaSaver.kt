/*
 * Saves media by writing real files into the directories FileUtils2 reports, then asking the media
 * scanner to index them. copyFileToDir copies a file and always scans it. saveBitmapToDir
 * compresses a Bitmap through BitmapUtils, scans only when refreshAlbum is set, and returns a file
 * Uri or null.
 */
package app.media.save

import android.graphics.Bitmap
import android.net.Uri
import com.altaza.utils.MediaStoreCompat.DIR_TYPE
import java.io.File

internal class FileMediaSaver : MediaSaver {
    override fun copyFileToDir(srcfile: String, destDirType: DIR_TYPE, destFileName: String) {
        val sourceFile = File(srcfile)
        val targetFile = File(getDirPath(destDirType), destFileName)
        FileUtils2.copyFile(sourceFile, targetFile)
        FileUtils2.scanMedia(targetFile.absolutePath)
    }

    override fun saveBitmapToDir(
        dirType: DIR_TYPE, fileName: String, bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        jpegQuality: Int,
        refreshAlbum: Boolean,
    ): Uri? {
        val copyPath = File(getDirPath(dirType), fileName).absolutePath
        return compressBitmapToFile(copyPath, bitmap, compressFormat, jpegQuality, refreshAlbum)
    }

    /**
     * Gives the absolute directory for each supported DIR_TYPE. Any other value throws
     * IllegalArgumentException, which both saving methods pass on to their caller.
     */
    fun getDirPath(dirType: DIR_TYPE): String {
        return when (dirType) {
            DIR_TYPE.CAMERA -> FileUtils2.getCameraDir()
            DIR_TYPE.ALBUM -> FileUtils2.getPhotoDir()
            DIR_TYPE.VIDEO -> FileUtils2.getVideoDir()
            DIR_TYPE.PICTURE -> FileUtils2.getDcimRoot()
            DIR_TYPE.HJGalleryPhoto -> FileUtils2.getPhotoRootDir()
            DIR_TYPE.HJGalleryVideo -> FileUtils2.getVideoRootDir()
            else -> throw IllegalArgumentException("getMediaDir dirtype=${dirType} ")
        }
    }
    private fun compressBitmapToFile(
        saveAbsFile: String,
        srcBitmap: Bitmap,
        format: Bitmap.CompressFormat,
        jpegQuality: Int,
        refreshAlbum: Boolean,
    ): Uri? {
        val targetFile = File(saveAbsFile)
        // A file Uri comes back only when BitmapUtils reports success. On failure nothing is
        // scanned and null is returned.
        if (BitmapUtils.saveBitmap(srcBitmap, targetFile, jpegQuality, false, format)) {
            if (refreshAlbum) {
                FileUtils2.scanMedia(saveAbsFile)
            }
            return Uri.fromFile(targetFile)
        }
        return null
    }
}
