/*
 * Drives the feedback screen's image picker end to end under Robolectric. DeviceMedia is
 * registered for the MediaStore authority and serves one PNG row and one MP4 row. The picture
 * button starts the picker for a result, and the test builds that activity from the recorded
 * intent. It then clicks the only listed item and confirms. The returned path is decoded to check
 * the crop. The source bitmap is 40×20, so a square crop has to come out 20×20.
 */
package com.evnerix.uploadpic

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import tv.fenlenia.jiaoyou.ui.activity.ProblemFeedActivity
import java.io.File
import java.time.Duration

/** The feedback page's image picker lists the device's photos, crops the picked one square and hands it back. */
@RunWith(RobolectricTestRunner::class)
class PickAndCropImageTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The device's media store, holding the pictures a test puts in [rows]. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        // Every URI is answered the same way. A row is kept only when its second column, the MIME
        // type, is among the selection arguments, so null arguments return nothing. MatrixCursor
        // takes the projection as its column names and addRow needs one value per column. The
        // five-value rows therefore fit only a five-column projection whose order matches theirs.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.filter { args.orEmpty().contains(it[1]) }.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * This list is static, so the provider instance Robolectric creates reads what the
             * test put here. It also outlives a single test in the same JVM, which is why the test
             * clears it before filling it.
             */
            val rows = ArrayList<Array<Any?>>()
        }
    }

    @Test
    fun aPickedPhotoIsCroppedSquareAndHandedBack() {
        // Puts the application into the router launcher's private static mContext before any
        // activity starts. The class and the field are looked up by name, so renaming either fails
        // here with ClassNotFoundException or NoSuchFieldException.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val photo = File(app.cacheDir, "wide.png").apply {
            // The bitmap is wider than tall, so a square crop has to cut the width down to the
            // height, 20.
            outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        DeviceMedia.rows.clear()
        DeviceMedia.rows += arrayOf<Any?>(1L, "image/png", photo.length(), 0L, photo.path)
        // This row has the same shape as the photo row but is dropped by its MIME type. The
        // one-item wait below depends on that.
        DeviceMedia.rows += arrayOf<Any?>(2L, "video/mp4", 1000L, 5000L, "/sdcard/clip.mp4")
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val feedback = Robolectric.buildActivity(ProblemFeedActivity::class.java).setup().get()
        feedback.findViewById<View>(R.id.iv_picture).performClick()
        // Robolectric only records started activities and does not launch them, so the picker is
        // built by hand from this intent.
        val opened = shadowOf(feedback).nextStartedActivityForResult
        assertEquals(NaviHostActivity::class.java.name, opened.intent.component!!.className)
        val picker = Robolectric.buildActivity(NaviHostActivity::class.java, opened.intent).setup().get()

        // Only the photo is listed.
        val grid = picker.findViewById<RecyclerView>(R.id.video_list)
        // The grid fills from the provider asynchronously, so the test waits until it holds
        // exactly one item.
        waitUntil("the photos listed") { grid.adapter!!.itemCount == 1 }
        // Runs 100 ms of main-looper time so the grid lays out its item before the view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        picker.findViewById<View>(R.id.confirm_view).performClick()
        // The result is read only once the picker is finishing, after it has set its result.
        waitUntil("the crop handed back") { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The cropped file's path comes back under "imageUrls". single() fails if zero paths or
        // several are handed back.
        val path = shadowOf(picker).resultIntent.getStringArrayListExtra("imageUrls")!!.single()
        val cropped = BitmapFactory.decodeFile(path)
        // Cropping 40×20 to a square leaves min(40, 20) = 20 on each side.
        assertEquals(20, cropped.width)
        assertEquals(20, cropped.height)
    }
}
