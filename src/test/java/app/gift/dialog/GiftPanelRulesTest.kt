/*
 * Checks three helpers of the gift panel: canShowGift, which depends on the session;
 * getPriceTierDrawable, where Robolectric's shadow shows which resource a drawable came from; and
 * centsToYuan.
 */
package app.gift.dialog

import app.chat.repo.PriceTierIcons
import app.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the gift panel rests on: who may give gifts, price badges, cents shown as yuan. */
@RunWith(RobolectricTestRunner::class)
class GiftPanelRulesTest {

    @Test
    fun onlyALoggedInVerifiedUserMayGiveGifts() {
        // With no uid or token in the session, gifts are not allowed.
        assertFalse(canShowGift())
        UserSession.update(mapOf(UserSession.KEY_UID to 10001L, UserSession.KEY_TOKEN to "t"))
        assertFalse("logged in but not verified", canShowGift())
        // Adding the real-name flag on top of the login is what allows gifts.
        UserSession.update(mapOf(UserSession.KEY_REAL_NAME to true))
        assertTrue(canShowGift())
    }

    /**
     * Returns the resource id the tier drawable was created from, so it can be compared with the
     * PriceTierIcons ids.
     */
    private fun tier(price: Double) = shadowOf(getPriceTierDrawable(price)).createdFromResId

    @Test
    fun eachPriceGetsTheBadgeOfItsTier() {
        // The cases mark the tier boundaries: 0.5 is the first value in tier1, 1.0 in tier2, 998.9
        // still in tier4 and 999 in tier5.
        assertEquals(PriceTierIcons.tier0, tier(0.0))
        assertEquals(PriceTierIcons.tier1, tier(0.5))
        assertEquals(PriceTierIcons.tier2, tier(1.0))
        assertEquals(PriceTierIcons.tier3, tier(200.0))
        assertEquals(PriceTierIcons.tier4, tier(998.9))
        assertEquals(PriceTierIcons.tier5, tier(999.0))
        assertEquals("between tiers falls through to the last", PriceTierIcons.tier5, tier(0.05))
    }

    @Test
    fun centsAreShownAsYuanToOnePlace() {
        // 1234 cents is 12.34 yuan, shown as 12.3. 99 cents gives 1.0, so the value is rounded,
        // not cut.
        assertEquals(12.3, centsToYuan(1234), 0.0)
        assertEquals(1.0, centsToYuan(99), 0.0)
        assertEquals(0.0, centsToYuan(0), 0.0)
    }
}
