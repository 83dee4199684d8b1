package app.gift.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.env.AppEnv
import app.user.UserSession
import com.altaza.bean.AuchorBean
import com.altaza.view.CanNotScrollViewPager
import com.evnerix.main.payment.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.GiftCalls.wallet
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import app.grpc.backpack.BackPackResponse
import app.grpc.backpack.CounterType
import com.velneria.backpack.`Backpack$ItemCard` as ItemCard

/** The gift panel: a gift sent lowers the balance the backend serves; a short balance leads to recharge; the backpack tab lists its items. */
@RunWith(RobolectricTestRunner::class)
class GiftPanelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend: Backend = AppBackend.backend
    private val sender = backend.userByMobile("13800000091").first
    private val receiver = backend.userByMobile("13800000092").first

    @After
    fun withdraw() {
        listOf(sender.uid, receiver.uid).forEach { backend.wallet(it).apply { coins = 0; earned = 0; backpack.clear() } }
    }

    private fun openPanel(): View {
        UserSession.update(mapOf(UserSession.KEY_UID to sender.uid, UserSession.KEY_TOKEN to backend.newSession(sender.uid)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GiftDialogFragment.show(main, Bundle().apply { putParcelable("key_receiver", AuchorBean().apply { uid = receiver.uid.toString() }) })
        AppBackend.waitUntil("the panel") { main.supportFragmentManager.findFragmentByTag("GiftDialogFragment")?.view != null }
        val panel = main.supportFragmentManager.findFragmentByTag("GiftDialogFragment")!!.requireView()
        AppBackend.waitUntil("the gift and backpack tabs") { panel.findViewById<CanNotScrollViewPager>(R.id.gift_view_pager).adapter?.count == 2 }
        return panel
    }

    private fun View.text(prefix: String): TextView? = when {
        this is TextView && text.startsWith(prefix) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).text(prefix) }
        else -> null
    }

    private fun View.balance() = findViewById<TextView>(R.id.gift_balance).text.toString()

    @Test
    fun aGiftSentLowersTheBalanceAndAShortBalanceLeadsToRecharge() {
        backend.wallet(sender.uid).coins = 15
        val panel = openPanel()
        AppBackend.waitUntil("the balance") { panel.balance() == "15" }

        // A rose costs 10 coins: the backend takes them from the sender and the panel shows what is left.
        panel.text("玫瑰")!!.performClick()
        panel.findViewById<View>(R.id.gift_send).performClick()
        AppBackend.waitUntil("the new balance") { panel.balance() == "5" }
        assertEquals(5L, backend.wallet(sender.uid).coins)
        assertEquals(10L, backend.wallet(receiver.uid).earned)

        // A heart costs 52 coins: nothing is sent, the hint offers the recharge page.
        panel.text("爱心")!!.performClick()
        panel.findViewById<View>(R.id.gift_send).performClick()
        val hint = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.gift_no_balance_tip), shadowOf(hint).message.toString())
        assertEquals(5L, backend.wallet(sender.uid).coins)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started: android.content.Intent? = null
        AppBackend.waitUntil("the recharge page") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(PaymentActivity::class.java.name, started!!.component!!.className)
        assertEquals("gift", started!!.getStringExtra("source"))
    }

    @Test
    fun theBackpackTabListsTheItemsHeld() {
        val card = ItemCard.newBuilder().setName("亲密卡").setItemCommonCounter(CounterType.newBuilder()).build()
        backend.wallet(sender.uid).backpack += BackPackResponse.Detail.newBuilder().setItemCard(card).setNums(3).build()
        val panel = openPanel()
        val pager = panel.findViewById<CanNotScrollViewPager>(R.id.gift_view_pager)
        pager.currentItem = 1
        AppBackend.waitUntil("the backpack page") { panel.text("亲密卡") != null }
        assertNotNull(panel.text("亲密卡 x3"))
        // Backpack items are not sent from the gift button.
        AppBackend.waitUntil("the send button to go") { panel.findViewById<View>(R.id.gift_send).visibility == View.INVISIBLE }
    }

    @Test
    fun theGiftPageEntryOpensThePageWithTheAppsId() {
        val panel = openPanel()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        AppEnv.logLevel = 4
        try {
            panel.findViewById<View>(R.id.gift_page_entry).performClick()
        } finally {
            AppEnv.logLevel = 2
        }
        val page = generateSequence { shadowOf(app).nextStartedActivity }.first { it.hasExtra("URL") }
        val url = android.net.Uri.parse(page.getStringExtra("URL"))
        assertEquals(AppEnv.APP_ID.toString(), url.getQueryParameter("appId"))
    }
}
