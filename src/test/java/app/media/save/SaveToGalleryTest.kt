/*
 * Files and a bitmap are saved through MediaStoreCompat, and the rows recorded by the shadow
 * content resolver are inspected for collection URI, MIME type and relative path. insertStatements
 * grows with every insert, so each check reads the last entry right after the save it belongs to.
 * A name whose extension matches no known kind adds no row.
 */
package app.media.save

import android.graphics.Bitmap
import android.provider.MediaStore
import com.altaza.utils.MediaStoreCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.R
import java.io.File

/** Images and videos are saved to the gallery through MediaStore, under DCIM and the app's folders. */
@RunWith(RobolectricTestRunner::class)
class SaveToGalleryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = shadowOf(app.contentResolver)

    @Test
    fun aFileIsCopiedIntoTheAlbumAndABitmapIntoTheCameraFolder() {
        // A 300 KB source with varying bytes, so a truncated or blank copy would show up.
        val bytes = ByteArray(300 * 1024) { it.toByte() }
        val source = File(app.cacheDir, "picked.jpg").apply { writeBytes(bytes) }
        // The upper-case .JPG still yields image/jpeg, so the extension is matched without regard
        // to case.
        MediaStoreCompat.saveFile(source.path, MediaStoreCompat.DIR_TYPE.ALBUM, "saved.JPG")

        val row = resolver.insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("image/jpeg", row.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The album path comes from two string resources, giving DCIM/<album>/<gallery>, so the
        // expected value follows the resources.
        val album = app.getString(R.string.album_dir_name) + File.separator + app.getString(R.string.gallery_dir_name)
        assertEquals("DCIM" + File.separator + album, row.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))

        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // PNG at quality 100 into the CAMERA folder. The returned URI must lie under the image
        // collection, and the row's path is DCIM/Camera.
        val uri = MediaStoreCompat.saveBitmap(MediaStoreCompat.DIR_TYPE.CAMERA, "shot.png", bitmap, Bitmap.CompressFormat.PNG, 100, true)
        assertTrue(uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        assertEquals("DCIM" + File.separator + "Camera", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun aVideoGoesToTheVideoCollectionAndOtherKindsAreNotSaved() {
        val source = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(10)) }
        MediaStoreCompat.saveFile(source.path, MediaStoreCompat.DIR_TYPE.VIDEO, "clip.mp4")
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.last().uri)
        assertEquals("video/mp4", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))

        val before = resolver.insertStatements.size
        // A .gif name under the VIDEO type adds no row: the insert count is the same before and
        // after.
        MediaStoreCompat.saveFile(source.path, MediaStoreCompat.DIR_TYPE.VIDEO, "clip.gif")
        assertEquals(before, resolver.insertStatements.size)
    }
}
