package com.evnerix.main.payment

import android.view.View
import android.widget.TextView
import app.nav.Navigator
import app.user.UserSession
import com.evnerix.RechargePackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.GiftCalls
import stubs.backend.GiftCalls.orders
import stubs.backend.GiftCalls.wallet
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R

/** Recharge: the recharge page shows the packs and balance, and an order for a pack waits unpaid. */
@RunWith(RobolectricTestRunner::class)
class RechargeOrderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aRechargeOrderForTheChosenPackStaysUnpaid() {
        val backend = AppBackend.backend
        val (user, _) = backend.userByMobile("13800000021")
        // A starting balance of 5 makes the later sums easy to trace.
        backend.wallet(user.uid).coins = 5
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))

        // ARouter keeps the context of the first application it was started with; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        Navigator.openRecharge("gift")
        // ARouter runs its interceptors on a worker thread before it starts the page.
        var started: android.content.Intent? = null
        // Each nextStartedActivity call removes the intent it returns, so the first non-null one
        // is kept in started rather than read again.
        tv.fenlenia.jiaoyou.AppBackend.waitUntil("the page to open") { started = shadowOf(app).nextStartedActivity; started != null }
        val intent = started!!
        assertEquals(PaymentActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val balance = page.findViewById<TextView>(R.id.tv_my_balance_num)
        // The balance showing "5" means the page has loaded the wallet from the backend.
        AppBackend.waitUntil("the recharge page") { balance.text.toString() == "5" }
        assertEquals(View.GONE, page.findViewById<View>(R.id.recharge_pack_3).visibility)

        page.findViewById<RechargePackView>(R.id.recharge_pack_1).performClick()
        val button = page.findViewById<TextView>(R.id.tv_recharge_button)
        // Choosing a pack must enable the button.
        assertTrue(button.isEnabled)
        button.performClick()
        val panel = page.findViewById<View>(R.id.group_select_pay_all)
        // The test treats this panel becoming visible as the point at which the order exists in
        // the backend.
        AppBackend.waitUntil("the order") { panel.visibility == View.VISIBLE }
        // single() fails unless this user has exactly one order, so a second order from one press
        // would fail here.
        val order = backend.orders().values.single { it.uid == user.uid }
        assertEquals(order.bizOrderId, page.bizOrderId)
        // The first pack is worth 300 coins.
        assertEquals(300L, order.goods.coinAmount)
        assertFalse(order.paid)
        // The order is unpaid, so the balance is still 5.
        assertEquals(5L, backend.wallet(user.uid).coins)

        // Only a test's own call pays: then the coins arrive.
        GiftCalls.markPaid(backend, order.bizOrderId)
        // Paying adds the pack's coins: 5 + 300 = 305.
        assertEquals(305L, backend.wallet(user.uid).coins)
    }
}
