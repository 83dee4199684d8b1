/*
 * Exercises the say-hello settings page against the stub backend. Before each test, openSettings
 * signs a user in and walks from the my tab to the page. It keeps the controller so that a pause
 * and resume makes the page read the list again after the backend changes. The tests add a text
 * greeting and voice takes through dialogs, read each cell's audit state, delete through a
 * confirmation dialog, refuse a short take and report audio that cannot be fetched. withdraw
 * removes the user's greetings from the shared backend afterwards.
 */
package com.quavadex.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.streamer.model.VoiceItem
import app.user.UserSession
import com.evnerix.main.MainTabItemView
import com.velneria.passport.resource.`ResourceOuterClass$EnumResourceStatus`
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.ObsCalls
import stubs.backend.ResourceCalls
import app.env.AppEnv
import app.obs.ObsUtils
import grpc.client.GrpcChannelUtils
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import java.io.File
import java.time.Duration

/** From the my tab, the say-hello settings: a text and a voice greeting added, listed with their audit state, deleted. */
@RunWith(RobolectricTestRunner::class)
class SayHelloSettingTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private var uid = 0L
    /**
     * Kept for pause().resume(), which makes the page fetch the greetings again.
     */
    private lateinit var hostController: ActivityController<NaviHostActivity>
    private lateinit var host: NaviHostActivity

    @Before
    fun openSettings() {
        val backend = AppBackend.backend
        val user = backend.userByMobile("13920090019").first
        uid = user.uid
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid), UserSession.KEY_ANCHOR to false))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<MainTabItemView>(R.id.bottom_tab_my).performClick()
        main.findViewById<View>(R.id.me_row_say_hello).performClick()
        hostController = Robolectric.buildActivity(NaviHostActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        host = hostController.get()
    }

    @After
    fun withdraw() {
        // Runs even after a failure, so no greeting of this user is left for a later test.
        ResourceCalls.greetings(AppBackend.backend).removeAll { it.uid == uid }
    }

    /**
     * Holders exist only after a layout pass, so the list is measured at 1080 wide and laid out
     * before a cell is taken.
     */
    private fun cell(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * This user's greetings as the backend holds them, the record of what the page actually sent.
     */
    private fun mine() = ResourceCalls.greetings(AppBackend.backend).filter { it.uid == uid }

    private fun confirmDelete() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aTextGreetingIsAddedListedInAuditAndDeleted() {
        val texts = host.findViewById<RecyclerView>(R.id.rv_text)
        host.findViewById<View>(R.id.btn_add_text).performClick()
        // Idling shows the dialog queued by the tap, so getLatestDialog finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_say_hello_content).setText("你好呀")
        dialog.findViewById<View>(R.id.btn_commit).performClick()
        // The dialog closes and the list shows one cell only once the backend has taken the text.
        waitUntil("the greeting listed") { !dialog.isShowing && texts.adapter!!.itemCount == 1 }
        assertEquals(listOf("你好呀"), mine().map { it.text })
        assertEquals("你好呀", cell(texts, 0).findViewById<TextView>(R.id.tv_say_hello_text).text.toString())
        // A new greeting shows the same auditing text as the photo wall.
        assertEquals(app.getString(R.string.my_photo_auditing), cell(texts, 0).findViewById<TextView>(R.id.tv_say_hello_status).text.toString())

        // A refused greeting shows so when the page is shown again.
        mine().single().status = `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDIT_FAIL
        // The backend now holds the greeting as failed. The pause and resume make the page load it
        // again.
        hostController.pause().resume()
        waitUntil("the audit state read again") {
            cell(texts, 0).findViewById<TextView>(R.id.tv_say_hello_status).text.toString() == app.getString(R.string.say_hello_audit_fail)
        }

        cell(texts, 0).findViewById<View>(R.id.iv_btn_del).performClick()
        confirmDelete()
        // The cell goes away only after the confirmed delete reached the backend, as the assertion
        // below checks.
        waitUntil("the greeting deleted") { texts.adapter!!.itemCount == 0 }
        assertTrue(mine().isEmpty())
    }

    @Test
    fun aVoiceGreetingIsRecordedUploadedAndPlayed() {
        // The voice upload is written under this test's folder.
        System.setProperty(ObsCalls.DIR_PROPERTY, folder.newFolder("obs").path)
        // The storage address, which the first upload of a run asks for.
        ObsUtils.requestObsUrl(AppEnv.logLevel, GrpcChannelUtils.serverUrl())
        // The request answers asynchronously, so the address is polled for.
        waitUntil("the storage address") { AppEnv.OBS_URL.isNotEmpty() }
        val voices = host.findViewById<RecyclerView>(R.id.rv_voice)
        host.findViewById<View>(R.id.btn_add_voice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val record = dialog.findViewById<TextView>(R.id.btn_record)
        record.performClick()
        // The elapsed-time text appears once recording has begun.
        waitUntil("recording") { dialog.findViewById<TextView>(R.id.tv_record_time).text.isNotEmpty() }
        // Advances the main looper's clock by 3 seconds, so the recording timer counts 3 seconds
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        record.performClick()
        waitUntil("the voice listed") { !dialog.isShowing && voices.adapter!!.itemCount == 1 }
        val added = mine().single()
        // The 3 seconds become duration 3 on the backend and the label 3" in the cell.
        assertEquals(3, added.duration)
        assertEquals("3\"", cell(voices, 0).findViewById<TextView>(R.id.tv_voice_duration).text.toString())
        assertEquals(app.getString(R.string.my_photo_auditing), cell(voices, 0).findViewById<TextView>(R.id.tv_say_hello_status).text.toString())

        // A tap fetches the audio into the cache and plays it from there.
        val cached = File(VoiceItem(added.id, added.url, added.duration, added.status).getLocalPath())
        // Deleting the cached file first makes the tap fetch it again, so the file's appearance
        // proves the fetch.
        cached.delete()
        cell(voices, 0).findViewById<View>(R.id.ll_content_container).performClick()
        waitUntil("the audio fetched") { cached.exists() }
    }

    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    @Test
    fun aTakeUnderTwoSecondsIsNotAdded() {
        host.findViewById<View>(R.id.btn_add_voice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val record = dialog.findViewById<TextView>(R.id.btn_record)
        record.performClick()
        waitUntil("recording") { dialog.findViewById<TextView>(R.id.tv_record_time).text.isNotEmpty() }
        // Only 1 second passes this time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        record.performClick()
        // The take is refused with a toast, the dialog stays open for another try, and nothing
        // reaches the backend.
        waitUntil("the take refused") { latestToast() == app.getString(R.string.say_hello_record_too_short) }
        assertTrue(dialog.isShowing)
        assertTrue(mine().isEmpty())
    }

    @Test
    fun aVoiceWhoseAudioCannotBeFetchedSaysSo() {
        // A greeting with no text and an approved status, whose address points at gone.m4a. That
        // file is never written to the folder.
        ResourceCalls.greetings(AppBackend.backend) += ResourceCalls.Greeting(9101, uid, null, File(folder.root, "gone.m4a").toURI().toString(), 4,
            `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDIT_OK_USING)
        // Resuming makes the page read the list again and show the greeting that was put straight
        // into the backend.
        hostController.pause().resume()
        val voices = host.findViewById<RecyclerView>(R.id.rv_voice)
        waitUntil("the voice listed") { voices.adapter!!.itemCount == 1 }
        assertEquals(app.getString(R.string.say_hello_audit_ok), cell(voices, 0).findViewById<TextView>(R.id.tv_say_hello_status).text.toString())
        cell(voices, 0).findViewById<View>(R.id.ll_content_container).performClick()
        // The failed fetch ends in a toast instead of playback.
        waitUntil("the failure told") { latestToast() == "播放失败" }
    }
}
