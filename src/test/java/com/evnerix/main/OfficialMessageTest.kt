/*
 * Runs the official assistant's message flow end to end under Robolectric, against AppBackend's
 * backend and IM service. Each message is built as a protocol buffer, packed in an Any with the
 * official type URL, encoded by MessageDecoder and pushed from the IM server to a signed-in user.
 * Each test signs a user in and opens screens through Robolectric controllers, which are kept in a
 * list for the @After step. It then polls with AppBackend.waitUntil until the list views or the
 * view model show the expected state. Lists are read as laid-out rows when row text or badges are
 * checked, and as adapter data when only the messages matter.
 */
package com.evnerix.main

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.decode.MessageDecoder
import app.home.model.OfficialMessage
import app.home.ui.OfficialMessageAdapter
import app.home.ui.OfficialMessageViewModel
import app.media.TextContent
import app.media.UserProfile
import app.user.UserSession
import chat.entity.`OfficialMessage$OfficalMessage`
import com.altaza.FragmentType
import com.altaza.views.TopBarView
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.google.protobuf.Any as AnyMessage
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.data.db.OfficialRoomDatabase
import tv.fenlenia.jiaoyou.im.OfficialMessages
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity

/** The official assistant's messages: they arrive through IM, show on the message tab and on the official page, and stay in the store. */
@RunWith(RobolectricTestRunner::class)
class OfficialMessageTest {
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The backend stand-in runs (the app's channel, made once, points at it), and the IM service starts with no
     * clients: the screens other tests left open are not told of messages.
     */
    @Before
    fun servers() {
        AppBackend.backend
        AppBackend.imWithNoClients()
    }

    @After
    fun closeTheScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Writes uid, token and nickname into the session in one update. The nickname is built from
     * the uid, so user 801 becomes "user 801".
     */
    private fun signIn(uid: Long) =
        UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to "t", UserSession.KEY_NICKNAME to "user $uid"))

    /** The IM server hands [uid] a message of the official account, as the backend sends one. */
    private fun officialSends(uid: Long, text: String) {
        // The sender's nickname is the title that the conversation list and the page show. The
        // trace id is "t-" followed by the text.
        val proto = `OfficialMessage$OfficalMessage`.newBuilder()
            .setSender(UserProfile.newBuilder().setNickname("官方小助手").setAvatar(""))
            .setTraceId("t-$text")
            .setTextContent(TextContent.newBuilder().setText(text))
            .build()
        // The proto's serialized bytes are packed in an Any whose type URL is the app's own
        // OfficialMessages.TYPE_URL.
        val payload = AnyMessage.newBuilder().setTypeUrl(OfficialMessages.TYPE_URL).setValue(proto.toByteString()).build()
        // The Any's bytes go through MessageDecoder.encode and are sent as from account "10000" to
        // the user whose id is the uid written as text.
        V2TIMManager.getMessageManager().sendFromServer("10000", uid.toString(), MessageDecoder.encode(payload.toByteArray()).toByteArray())
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // A RecyclerView makes its row views only during a layout pass, so each check forces one
        // at an exact 1080×1920. Without it, childCount and getChildAt would still show the rows
        // from the last pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun officialPage(intent: android.content.Intent) =
        Robolectric.buildActivity(NaviHostActivity::class.java, intent).setup().also { opened += it }.get()

    private fun shown(page: NaviHostActivity) =
        (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as OfficialMessageAdapter).getData().map { (it as OfficialMessage).textContent }

    @Test
    fun anOfficialMessageShowsOnTheMessageTabOpensItsPageAndStaysAfterReopening() {
        signIn(801)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        main.findViewById<View>(R.id.bottom_tab_message).performClick()
        officialSends(801, "欢迎来到交友")

        // the official entry heads the list, with one unread
        val list = main.findViewById<RecyclerView>(R.id.conversationList)
        // The title check waits for the official row itself, not just for any first row.
        AppBackend.waitUntil("the official entry is listed") {
            laidOut(list).childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.conversation_title).text == "官方小助手"
        }
        val row = list.getChildAt(0)
        assertEquals("欢迎来到交友", row.findViewById<TextView>(R.id.conversation_last_msg).text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.conversation_unread).text.toString())

        // its page lists the message, and opening it reads them all
        (row as android.view.ViewGroup).getChildAt(0).performClick() // the list's header row holds the entry
        // Drains the queue of started activities until it reaches the official page's intent,
        // skipping any others. first throws if no such intent was started.
        val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == NaviHostActivity::class.java.name }
        val page = officialPage(intent)
        AppBackend.waitUntil("the message is listed") { shown(page) == listOf("欢迎来到交友") }
        assertEquals("官方小助手", page.findViewById<TopBarView>(R.id.topBar).titleView.text.toString())
        // Opening the page marks the messages read, so the row's unread badge goes from "1" to
        // GONE.
        AppBackend.waitUntil("the unread count is cleared") { laidOut(list).getChildAt(0).findViewById<TextView>(R.id.conversation_unread).visibility == View.GONE }

        // one more arrives while the page is open
        officialSends(801, "每日签到")
        // The new message is added at the end, so the page lists messages from oldest to newest.
        AppBackend.waitUntil("the new message is added") { shown(page) == listOf("欢迎来到交友", "每日签到") }

        // reopened after another user's store was open: both come back from 801's store
        page.finish()
        // Opens user 802's store between the two visits. The reopened page must still read user
        // 801's messages.
        OfficialRoomDatabase.getDatabase("802")
        val again = officialPage(intent)
        AppBackend.waitUntil("the messages come back") { shown(again) == listOf("欢迎来到交友", "每日签到") }
    }

    @Test
    fun thePageShowsTheNewestTwentyAndAPullAddsTheOlderOnesAbove() {
        signIn(811)
        val dao = OfficialRoomDatabase.getDatabase("811").getOfficialDao()
        // The 25 messages get times from 1000 to 25000 ms, so m1 is the oldest and m25 the newest.
        // They are written on another thread, which is joined before the page opens, so all of
        // them are stored first.
        Thread { (1..25).forEach { dao.insert(OfficialMessage(oneselfId = "811", dataTime = it * 1000L, textContent = "m$it")) } }
            .apply { start(); join() }
        // The page is started with an empty bundle, and its title then differs from the sender
        // nickname shown when the page is reached from the message tab.
        NaviHostActivity.start(RuntimeEnvironment.getApplication(), FragmentType.OFFICIAL_MESSAGE_PAGE_TYPE, android.os.Bundle())
        val page = officialPage(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        AppBackend.waitUntil("the newest page is listed") { shown(page).size == 20 }
        // Of the 25 messages, the newest 20 are m6 to m25, which leaves out 25 − 20 = 5. They are
        // listed oldest first.
        assertEquals((6..25).map { "m$it" }, shown(page))
        assertEquals("官方助手", page.findViewById<TopBarView>(R.id.topBar).titleView.text.toString())

        val refresh = page.findViewById<SwipeToLoadLayout>(R.id.refreshLayout)
        // Setting refreshing to true by hand plays the user's pull-down.
        refresh.setRefreshing(true)
        AppBackend.waitUntil("the older ones are added") { shown(page).size == 25 }
        // The five older messages, m1 to m5, go above the rest, which gives m1 to m25 in order,
        // and the refresh indicator stops.
        assertEquals((1..25).map { "m$it" }, shown(page))
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun aNewMessageStillShowsAfterThePagesViewIsMadeAgain() {
        signIn(821)
        Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
        NaviHostActivity.start(RuntimeEnvironment.getApplication(), FragmentType.OFFICIAL_MESSAGE_PAGE_TYPE, android.os.Bundle())
        val page = officialPage(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == NaviHostActivity::class.java.name })
        // The page's fragment lives in the child fragment manager of the fragment held in
        // navi_host_container.
        val pages = page.supportFragmentManager.findFragmentById(R.id.navi_host_container)!!.childFragmentManager
        val fragment = pages.fragments.first { it is OfficialMessageFragment }
        // A ViewModelProvider scoped to the fragment returns the same view model the fragment
        // uses, so loaded is the page's own LiveData.
        val loaded = ViewModelProvider(fragment)[OfficialMessageViewModel::class.java].getMessages()
        AppBackend.waitUntil("the page is loaded") { loaded.value != null }
        // The first value is kept so a reload can be told by identity. User 821 has no stored
        // messages, so both loads can be equal in content, and only !== shows that a new value
        // arrived.
        val before = loaded.value
        // commitNow runs each transaction at once. Detaching destroys the fragment's view and
        // attaching makes it again, while the fragment and its view model stay.
        pages.beginTransaction().detach(fragment).commitNow()
        pages.beginTransaction().attach(fragment).commitNow()
        // the page reloads on resume: the message comes after that, so only the listener can add it
        AppBackend.waitUntil("the page is reloaded") { loaded.value !== before }
        officialSends(821, "又一条")
        AppBackend.waitUntil("the new message is added") { shown(page) == listOf("又一条") }
    }
}
