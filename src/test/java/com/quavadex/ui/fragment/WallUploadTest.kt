/*
 * Tests uploads to the photo wall. Before each test a new user signs in, uploads are pointed at
 * the stub backend and its folder, and DeviceMedia serves the device album from rows each test
 * adds. openPicker goes from the my tab to the wall, taps the add cell of the given grid and
 * accepts the notice. pickFirst then waits for the album list and taps its first entry. A picked
 * video is previewed, then stored with its duration and bytes; a photo is cropped before upload;
 * and videos over the length or size limit are refused with a toast.
 */
package com.quavadex.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.env.AppEnv
import app.user.UserSession
import com.evnerix.main.MainTabItemView
import com.evnerix.uploadpic.PickAndCropImageTest.DeviceMedia
import org.junit.After
import org.junit.Assert.assertArrayEquals
import com.common.core.ClickGuard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.ObsCalls
import stubs.backend.ResourceCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import java.io.File
import java.net.URI

/** From my photo wall, a picked video is previewed and uploaded, a picked photo cropped and uploaded. */
@RunWith(RobolectricTestRunner::class)
class WallUploadTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private var uid = 0L

    /** The crop page's guard against double taps keeps the last tap's time; each test starts and ends with none. */
    @Before
    @After
    fun forgetTaps() {
        // Reset through reflection on the private static field, so a tap time left by another test
        // cannot swallow this test's first tap.
        ClickGuard::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(null, -1000L)
    }

    @Before
    fun logIn() {
        System.setProperty(ObsCalls.DIR_PROPERTY, folder.newFolder("obs").path)
        val backend = AppBackend.backend
        AppEnv.OBS_URL = backend.address
        // The number grows with the backend's user count: with 3 users it is 13922001003.
        val user = backend.userByMobile("1392200" + (1000 + backend.users.size)).first
        uid = user.uid
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid), UserSession.KEY_ANCHOR to false))
        // Rows from an earlier test are dropped before the provider is registered under
        // MediaStore's authority.
        DeviceMedia.rows.clear()
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun withdraw() {
        // Removes this user's media from the shared backend even after a failure.
        ResourceCalls.media(AppBackend.backend).removeAll { it.uid == uid }
    }

    private fun cell(list: RecyclerView, position: Int): View {
        // Holders exist only after a layout pass, so the list is measured and laid out before a
        // cell is taken.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** My photo wall, its add cell of [gridId] tapped and the notice confirmed: the wall's picker. */
    private fun openPicker(gridId: Int): NaviHostActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<MainTabItemView>(R.id.bottom_tab_my).performClick()
        main.findViewById<View>(R.id.me_row_my_photos).performClick()
        val host = Robolectric.buildActivity(NaviHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val grid = host.findViewById<RecyclerView>(gridId)
        // A new user has no media, so the grid holds only the add cell.
        waitUntil("the wall") { grid.adapter!!.itemCount == 1 }
        cell(grid, 0).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    private fun pickFirst(host: NaviHostActivity, count: Int) {
        val list = host.findViewById<RecyclerView>(R.id.list)
        // The album list loads asynchronously. count is the number of rows the test added.
        waitUntil("the device's media") { list.adapter!!.itemCount == count }
        cell(list, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPickedVideoIsPreviewedAndUploadedToTheWall() {
        // 2048 bytes of a counting pattern, so the stored copy can be compared byte by byte.
        val clip = File(folder.root, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The fourth column is the duration in milliseconds: 12_000 reaches the backend as 12
        // seconds.
        DeviceMedia.rows += arrayOf<Any?>(1L, "video/mp4", clip.length(), 12_000L, clip.path)
        val host = openPicker(R.id.rv_video)
        pickFirst(host, 1)

        val preview = host.findViewById<VideoView>(R.id.mVideoView)
        // The preview plays the picked file itself.
        assertEquals(Uri.fromFile(clip).toString(), shadowOf(preview).videoURIString)
        host.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the video on the wall") { ResourceCalls.media(AppBackend.backend).any { it.uid == uid } }
        val stored = ResourceCalls.media(AppBackend.backend).single { it.uid == uid }
        assertEquals(true, stored.video)
        assertEquals(12, stored.duration)
        // The stub stores the upload as a file whose URI is the media url, and its bytes match the
        // clip.
        assertArrayEquals(clip.readBytes(), File(URI.create(stored.url)).readBytes())
        // Back on the wall, which shows it in audit.
        waitUntil("back on the wall") { host.findViewById<View>(R.id.mVideoView) == null }
        val videos = host.findViewById<RecyclerView>(R.id.rv_video)
        waitUntil("the video shown in audit") {
            cell(videos, 0).findViewById<TextView>(R.id.tv_media_status)?.text?.toString() == app.getString(R.string.my_photo_auditing)
        }
    }

    @Test
    fun aPickedPhotoIsCroppedAndUploadedToTheWall() {
        val photo = File(folder.root, "wide.png").apply {
            // A 40 by 20 picture. The stored one must be 20 by 20, a square of the short side.
            outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        DeviceMedia.rows += arrayOf<Any?>(2L, "image/png", photo.length(), 0L, photo.path)
        val host = openPicker(R.id.rv_photo)
        pickFirst(host, 1)

        host.findViewById<View>(R.id.sure).performClick()
        waitUntil("the photo on the wall") { ResourceCalls.media(AppBackend.backend).any { it.uid == uid } }
        val stored = ResourceCalls.media(AppBackend.backend).single { it.uid == uid }
        assertEquals(false, stored.video)
        val cropped = BitmapFactory.decodeFile(File(URI.create(stored.url)).path)
        assertEquals(20, cropped.width)
        assertEquals(20, cropped.height)
        // The success toast comes after the store, so it is polled for.
        waitUntil("the upload told") { ShadowToast.getTextOfLatestToast() == "上传成功" }
    }

    @Test
    fun tooLongOrTooBigVideosAreRefused() {
        // 31_001 ms is 1 ms over 30 seconds. The second row is 5 seconds long but 201 MiB, over
        // the 200M limit. So each row trips only one limit.
        DeviceMedia.rows += arrayOf<Any?>(3L, "video/mp4", 1000L, 31_001L, "/sdcard/long.mp4")
        DeviceMedia.rows += arrayOf<Any?>(4L, "video/mp4", 201L * 1024 * 1024, 5_000L, "/sdcard/big.mp4")
        val host = openPicker(R.id.rv_video)
        pickFirst(host, 2)
        // pickFirst tapped the long video, so its toast is the latest.
        assertEquals("视频最长不得超过30秒", ShadowToast.getTextOfLatestToast())
        cell(host.findViewById(R.id.list), 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("视频不能大于200M", ShadowToast.getTextOfLatestToast())
        // Neither video opened a preview.
        assertNull(host.findViewById<View>(R.id.mVideoView))
    }
}
