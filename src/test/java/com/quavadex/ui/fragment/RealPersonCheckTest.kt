/*
 * Tests the real-person check reached through my authentication. Each test signs in a user whose
 * mobile number depends on the backend's user count, and points uploads at the stub backend and
 * its folder. openCheck walks from the my tab to the check page and records every controller it
 * builds, so closeScreens can tear them down. One test picks an album photo through DeviceMedia,
 * crops and uploads it as the avatar, then passes the check. The other is refused first for having
 * no avatar and then for an avatar that is not a picture.
 */
package com.quavadex.ui.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.env.AppEnv
import app.user.UserSession
import com.evnerix.main.MainTabItemView
import com.evnerix.uploadpic.PickAndCropImageTest.DeviceMedia
import com.common.core.ClickGuard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.ObsCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import java.io.File

/** From my authentication, the real-person check against the avatar the user uploads on its page. */
@RunWith(RobolectricTestRunner::class)
class RealPersonCheckTest {
    /**
     * A fresh folder for each test holds the stub storage directory and the test images, and is
     * removed afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: Backend.User

    /** The crop page's guard against double taps keeps the last tap's time; each test starts and ends with none. */
    @Before
    @After
    fun forgetTaps() {
        // The field is private and static, so it is opened by reflection and set with a null
        // receiver. Without resetting it, a time left by an earlier test could make this test's
        // first tap look like a repeat.
        ClickGuard::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(null, -1000L)
    }

    @Before
    fun logIn() {
        // The stub storage writes uploads under this test's folder.
        System.setProperty(ObsCalls.DIR_PROPERTY, folder.newFolder("obs").path)
        val backend = AppBackend.backend
        // Uploads go to the stub backend's address.
        AppEnv.OBS_URL = backend.address
        // The number grows with the backend's user count: with 7 users it is 13921001007. So a
        // test run after one that added a user asks for a different number.
        user = backend.userByMobile("1392100" + (1000 + backend.users.size)).first
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid), UserSession.KEY_ANCHOR to false))
    }

    /** The screens a test opened: closed after it, so that a page of one test hears no album pick of the next. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // runCatching lets every controller be closed even when one of them throws on the way
        // down.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    /** The real-person page, opened from the my tab's authentication row. */
    private fun openCheck(): NaviHostActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        main.findViewById<MainTabItemView>(R.id.bottom_tab_my).performClick()
        main.findViewById<View>(R.id.me_row_authentication).performClick()
        val host = Robolectric.buildActivity(NaviHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
        // The status row leads on to the real-person page. Idling the main looper runs what the
        // tap queued before the page is returned.
        host.findViewById<View>(R.id.real_name_status_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun aUserUploadsAnAvatarAndPassesTheCheck() {
        val photo = File(folder.root, "me.png").apply {
            // A real 40 by 20 PNG, so the album offers a decodable picture to crop.
            outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        DeviceMedia.rows.clear()
        // The album holds one row for the photo, with 0 in the column that carries a video's
        // duration.
        DeviceMedia.rows += arrayOf<Any?>(1L, "image/png", photo.length(), 0L, photo.path)
        // Album queries go to DeviceMedia, which answers with the rows above.
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = openCheck()
        assertEquals(app.getString(R.string.not_verify), host.findViewById<TextView>(R.id.tv_auth_status).text.toString())

        // The avatar: the prompt is allowed, a photo of the album is picked and cropped, and it is uploaded.
        host.findViewById<View>(R.id.btn_upload_avatar).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = host.findViewById<RecyclerView>(R.id.video_list)
        // The grid fills asynchronously: one cell for the one row.
        waitUntil("the album") { grid.adapter!!.itemCount == 1 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.findViewById<View>(R.id.confirm_view).performClick()
        // The upload is done only when the backend user has an avatar and the session holds the
        // same address.
        waitUntil("the avatar uploaded") { user.baseInfo.avatar.isNotEmpty() && UserSession.getUserAvatar() == user.baseInfo.avatar }

        host.findViewById<View>(R.id.btn_verify).performClick()
        waitUntil("the check passed") { UserSession.isRealAuthenticated() }
        assertEquals("真人认证成功", latestToast())
        // The backend records the avatar the face was compared against as the evidence.
        assertEquals(user.baseInfo.avatar, user.consistentEvidence)
        // Pending UI work is run before the status and buttons are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.complete), host.findViewById<TextView>(R.id.tv_auth_status).text.toString())
        assertEquals(View.GONE, host.findViewById<View>(R.id.btn_verify).visibility)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.iv_evidence).visibility)
    }

    @Test
    fun theCheckNeedsAnAvatarThatIsAPicture() {
        val host = openCheck()
        // With no avatar, the check stops at once with a prompt to upload one.
        host.findViewById<View>(R.id.btn_verify).performClick()
        assertEquals("请先上传头像，才能真人认证", latestToast())

        // An avatar whose address holds no picture: the face check runs, the server refuses the comparison.
        val notAPicture = File(folder.root, "avatar.jpg").apply { writeText("not a picture") }.toURI().toString()
        // The backend user and the session both carry the address. This lets the page see an
        // avatar and the server find the same one.
        user.baseInfo = user.baseInfo.toBuilder().setAvatar(notAPicture).build()
        UserSession.update(mapOf(UserSession.KEY_AVATAR to notAPicture))
        host.findViewById<View>(R.id.btn_verify).performClick()
        waitUntil("the check refused") { latestToast() == "真人认证失败，请重试" }
        // A refused check leaves the session unverified, and the backend user with no evidence and
        // no order.
        assertFalse(UserSession.isRealAuthenticated())
        assertNull(user.consistentEvidence)
        assertEquals(0, user.consistentOrders.size)
    }
}
