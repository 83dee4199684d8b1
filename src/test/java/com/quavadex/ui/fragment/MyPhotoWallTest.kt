/*
 * Drives the photo wall end to end on Robolectric. A signed-in user is given one photo and one
 * audited video in the stub backend, and the app goes from the my tab to the wall. The test reads
 * the status text of each cell, then deletes the photo through its action sheet. The backend
 * outlives the test, so withdraw removes this user's media afterwards.
 */
package com.quavadex.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionSheetDialog
import app.dialog.model.ReportInfo
import app.user.UserSession
import com.evnerix.main.MainTabItemView
import com.velneria.passport.resource.`ResourceOuterClass$EnumResourceStatus`
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.ResourceCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity

/** From the my tab, my photo wall shows the photos with their audit status, and a photo is deleted. */
@RunWith(RobolectricTestRunner::class)
class MyPhotoWallTest {
    private val app = RuntimeEnvironment.getApplication()
    private var uid = 0L

    @After
    fun withdraw() {
        // Runs even when the test fails, so media 9001 and 9002 never show up on a later test's
        // wall for this user.
        ResourceCalls.media(AppBackend.backend).removeAll { it.uid == uid }
    }

    /**
     * A RecyclerView binds view holders only during layout, so the list is measured at 1080 wide
     * and at most 1920 high, then laid out. Without this, findViewHolderForAdapterPosition returns
     * null and the !! throws.
     */
    private fun cell(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aUserSeesTheWallAndDeletesAPhoto() {
        val backend = AppBackend.backend
        val user = backend.userByMobile("13920090008").first
        uid = user.uid
        // The session is filled before MainActivity starts, so the app opens signed in.
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid), UserSession.KEY_ANCHOR to false))
        ResourceCalls.media(backend) += ResourceCalls.Media(9001, user.uid, "http://127.0.0.1/p.jpg", false)
        ResourceCalls.media(backend) += ResourceCalls.Media(9002, user.uid, "http://127.0.0.1/v.mp4", true, 5,
            `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDIT_OK_USING)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<MainTabItemView>(R.id.bottom_tab_my).performClick()
        main.findViewById<View>(R.id.me_row_my_photos).performClick()
        // Robolectric does not launch the activity that the tap started. Its intent is taken from
        // the shadow application and the host is built from it.
        val host = Robolectric.buildActivity(NaviHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val photos = host.findViewById<RecyclerView>(R.id.rv_photo)
        val videos = host.findViewById<RecyclerView>(R.id.rv_video)
        // One photo in audit and the cell that adds one more; the audited video.
        waitUntil("the wall") { photos.adapter!!.itemCount == 2 && videos.adapter!!.itemCount >= 1 }
        // The photo was added without a status and reads as in audit. The video, added with
        // AUDIT_OK_USING, shows an empty status.
        assertEquals(app.getString(R.string.my_photo_auditing), cell(photos, 0).findViewById<TextView>(R.id.tv_media_status).text.toString())
        assertEquals("", cell(videos, 0).findViewById<TextView>(R.id.tv_media_status).text.toString())

        cell(photos, 0).performClick()
        (ShadowDialog.getLatestDialog() as ActionSheetDialog).onActionClick(ReportInfo().apply { setId(1) })
        // Two cells become one because only the add cell remains. The backend keeps only video
        // 9002.
        waitUntil("the photo deleted") { photos.adapter!!.itemCount == 1 }
        assertEquals(listOf(9002L), ResourceCalls.media(backend).filter { it.uid == user.uid }.map { it.id })
    }
}
