/*
 * Opens the image viewer with the extras a chat image cell passes, saves through the long-press
 * sheet, then checks the row Robolectric recorded as inserted into MediaStore. Loading and saving
 * run off the main thread, so each step polls with AppBackend.waitUntil instead of idling the
 * looper. A sent image is given as a plain file path with isSelf, a received one as a file URL for
 * both original and thumb, which takes the viewer down its fetch-and-decode path.
 */
package com.altaza.picturecreate

import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.altaza.imchat.photodraweeview.PhotoDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import java.io.File

/** A chat image opens in the viewer, and a long press then "save" puts it in the gallery. */
@RunWith(RobolectricTestRunner::class)
class ChatImageViewerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * An 8×6 PNG in the cache directory; each call writes the same file afresh.
     */
    private fun imageFile(): File = File(app.cacheDir, "chat_image.png").apply {
        outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Opens the viewer as a chat image cell does, waits for the image, then saves it from the long-press sheet. */
    private fun openAndSave(intent: Intent) {
        val controller = Robolectric.buildActivity(ImChatPhotoView::class.java, intent).setup()
        val photo = controller.get().findViewById<PhotoDraweeView>(R.id.photo_view)
        // Waits for a drawable on the photo view; the progress bar must be gone by then.
        AppBackend.waitUntil("the image shown") { photo.drawable != null }
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.progress_bar).visibility)

        photo.performLongClick()
        // The confirm view in the latest dialog is the sheet's save action.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        AppBackend.waitUntil("the saved toast") {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString() == app.getString(R.string.chat_image_saved)
        }
        // The last insert must target external images with a display name starting with capture_.
        val row = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertTrue(row.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("capture_"))
        // Runs the activity through to destroy so its work doesn't carry into the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun anImageISentIsCopiedFromItsFileIntoTheAlbum() {
        val file = imageFile()
        openAndSave(Intent(app, ImChatPhotoView::class.java).putExtra("originalUrl", file.path).putExtra("isSelf", true))
    }

    @Test
    fun anImageIReceivedIsFetchedDecodedAndSavedAsJpeg() {
        val url = "file://" + imageFile().path
        openAndSave(Intent(app, ImChatPhotoView::class.java).putExtra("originalUrl", url).putExtra("thumbUrl", url))
        // A received image is decoded and saved as image/jpeg, although its source file is a PNG.
        assertEquals("image/jpeg", shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    @Test
    fun withoutAnImageAddressTheViewerClosesAtOnce() {
        // With no originalUrl extra, the viewer is already finishing when set-up returns.
        val activity = Robolectric.buildActivity(ImChatPhotoView::class.java, Intent(app, ImChatPhotoView::class.java)).setup().get()
        assertTrue(activity.isFinishing)
    }
}
