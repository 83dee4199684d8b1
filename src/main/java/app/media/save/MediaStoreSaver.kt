/*
 * Saves media through the MediaStore content provider instead of file paths. Each save first
 * inserts a new row under DCIM, then streams bytes into the Uri that the insert returns.
 * copyFileToDir copies an existing file's bytes into that row, while saveBitmapToDir compresses a
 * Bitmap into it and returns the row's Uri or null. getDirPath turns a DIR_TYPE into a folder
 * name, and createMediaUri picks the collection and MIME type from the file extension.
 */
package app.media.save

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import app.env.AppEnv
import app.analytics.Analytics
import com.altaza.utils.MediaStoreCompat.DIR_TYPE
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

internal class MediaStoreSaver : MediaSaver {
    override fun copyFileToDir(srcfile: String, destDirType: DIR_TYPE, destFileName: String) {
        val dirPath = getDirPath(destDirType)
        copyViaMediaStore(srcfile, dirPath, destFileName)
    }

    override fun saveBitmapToDir(
        dirType: DIR_TYPE, fileName: String, bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        jpegQuality: Int,
        refreshAlbum: Boolean,
    ): Uri? {
        val dirPath = getDirPath(dirType)
        return saveBitmapToMediaStore(dirPath,
            fileName,
            bitmap,
            compressFormat,
            jpegQuality)
    }

    /**
     * Gives a folder path relative to DCIM, not an absolute one, because createMediaUri adds the
     * prefix. For example, VIDEO ends up as DCIM, then FOLDER_PICTURE, then FOLDER_VIDEO. Any
     * other DIR_TYPE throws IllegalArgumentException.
     */
    fun getDirPath(dirType: DIR_TYPE): String {
        return when (dirType) {
            DIR_TYPE.CAMERA -> "Camera"
            DIR_TYPE.ALBUM -> FileUtils2.FOLDER_PICTURE + File.separator + FileUtils2.FOLDER_ALBUM
            DIR_TYPE.VIDEO -> FileUtils2.FOLDER_PICTURE + File.separator + FileUtils2.FOLDER_VIDEO
            DIR_TYPE.PICTURE -> FileUtils2.FOLDER_PICTURE
            DIR_TYPE.HJGalleryPhoto -> FileUtils2.FOLDER_PICTURE + File.separator + "HJGallery" + File.separator + "photo"
            DIR_TYPE.HJGalleryVideo -> FileUtils2.FOLDER_PICTURE + File.separator + "HJGallery" + File.separator + "video"
            else -> throw IllegalArgumentException("getMediaDir dirtype=${dirType} ")
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun copyViaMediaStore(
        srcFile: String,
        destDirPath: String,
        destFileName: String,
    ) {

        // RELATIVE_PATH, which createMediaUri sets, exists only from API 29 (Q). Older devices
        // return here with nothing copied and no error raised.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        LogStub.logDebug("MediaStoreCompat",
            "copyFileWithMediaApi ${srcFile} -> ${destDirPath}/${destFileName}")

        //如果API>=29,采用API ContentValues赋值文件数据,并且获取uri
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null

        // When createMediaUri returns null the method returns with nothing opened. Any Throwable,
        // including createMediaUri's IllegalArgumentException for an unsupported extension, is
        // logged and reported rather than rethrown, so the caller gets no sign that the copy
        // failed.
        try {
            // 2. create new file and get _ID
            val miPicCollection = createMediaUri(AppEnv.getContext(), destDirPath, destFileName)
                ?: return
            LogStub.logDebug("MediaStoreCompat", "copyFileWithMediaApi ${miPicCollection}")

            // A null stream from openOutputStream makes copyStream throw, and that exception lands
            // in the catch below.
            val imageOutFd = AppEnv.getContext().contentResolver
                .openOutputStream(miPicCollection)
            outputStream = imageOutFd

            inputStream = FileInputStream(File(srcFile))
            // 3. get file data and write to MediaStore directly
            copyStream(outputStream, inputStream)
        } catch (throwable: Throwable) {
            LogStub.logErrorWithThrowable("MediaStoreCompat",
                "copyFileWithMediaApi ${srcFile} ${destDirPath}/${destFileName}",
                throwable)
            Analytics.getInstance().reportException("MediaStoreCompat", throwable)
        } finally {
            // The input is closed before the output. Either may still be null when the failure
            // came before it was opened.
            inputStream?.close()
            outputStream?.close()
        }
    }

    @Throws(IOException::class)
    private fun copyStream(outputStream: OutputStream?, inputStream: InputStream) {

        val dataOutputStream = DataOutputStream(outputStream)
        val dataInputStream = DataInputStream(inputStream)

        // Uses a 204800-byte buffer (200 × 1024), and only the len bytes each read returns are
        // written. A 500000-byte file therefore takes three reads of data plus a final read that
        // returns -1.
        val buff = ByteArray(200 * 1024)
        var len = dataInputStream.read(buff)

        while (len != -1) {
            dataOutputStream.write(buff, 0, len)
            len = dataInputStream.read(buff)
        }
        // DataOutputStream writes straight through, so flushing the underlying stream pushes out
        // everything written. The !! throws if openOutputStream gave null.
        outputStream!!.flush()
    }

    private fun createMediaUri(
        context: Context,
        dirPathInPicture: String,
        destFileName: String,
    ): Uri? {
        val contentResolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, destFileName)
        values.put(MediaStore.Images.Media.DESCRIPTION, destFileName)
        // The extension is lowercased, so Photo.JPG maps to jpg. The extension alone picks the
        // MIME type and the collection, and any name not ending in jpg, jpeg, png or mp4 throws.
        val ext = File(destFileName).extension.lowercase(Locale.getDefault())
        LogStub.logDebug("MediaStoreCompat",
            "createFile ${dirPathInPicture}/${destFileName} ext=${ext}")
        val uri: Uri = when (ext) {
            "jpeg", "jpg" -> {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            "png" -> {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }


            "mp4" -> {
                // Video rows go to the Video collection. The Images.Media column names are the
                // shared MediaColumns names, so they apply to this row too.
                values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

            else -> throw IllegalArgumentException("not support file extension ${destFileName}")
        }
        // Places the file under DCIM plus the getDirPath result. For example, PICTURE gives DCIM,
        // then FOLDER_PICTURE.
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
            "DCIM" + File.separator + dirPathInPicture)
        // insert returns null when the provider refuses the row, and both callers treat that as
        // nothing saved.
        val saveUri = contentResolver.insert(uri, values)
        LogStub.logDebug("MediaStoreCompat",
            "createFile ${dirPathInPicture}/${destFileName} -> ${saveUri} "
                    + " -- $values")
        return saveUri
    }

    private fun writeBitmapToUri(
        context: Context,
        destUri: Uri,
        srcBitmap: Bitmap,
        format: Bitmap.CompressFormat,
        jpegQuality: Int,
    ): Boolean {
        // Below Q this reports failure at once, so saveBitmapToMediaStore returns null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        var outputStream: OutputStream? = null
        try {
            outputStream = context.contentResolver
                .openOutputStream(destUri)
            // 3. get file data and write to MediaStore directly
            srcBitmap.compress(format,
                jpegQuality,
                outputStream)
            // The !! turns a null stream into an exception, which the catch reports as false.
            // jpegQuality is only a hint that the platform ignores for lossless formats such as
            // PNG.
            outputStream!!.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.getInstance().reportException("MediaStoreCompat", e)
            return false
        } finally {
            outputStream?.close()
        }
        // The result is true whenever opening, compressing and flushing throw nothing.
        return true
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveBitmapToMediaStore(
        dirPath: String,
        destFileName: String,
        bm: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        jpegQuality: Int,
    ): Uri? {
        // Unlike copyViaMediaStore, nothing here catches createMediaUri's IllegalArgumentException
        // for an unsupported extension, so it reaches the caller of saveBitmapToDir. A failed
        // insert or a failed write gives null.
        val saveUri = createMediaUri(AppEnv.getContext(), dirPath, destFileName) ?: return null
        if (writeBitmapToUri(AppEnv.getContext(), saveUri, bm, compressFormat, jpegQuality)) {
            return saveUri
        }

        return null
    }
}
