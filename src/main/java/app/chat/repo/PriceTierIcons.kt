/*
 * Six drawable ids named by tier, not indexed, so each caller maps a tier to its field itself.
 */
package app.chat.repo

import tv.fenlenia.jiaoyou.R

/** The badge of a gift's price tier, from free (tier0) to the dearest (tier5). */
object PriceTierIcons {
    val tier0 = R.drawable.gift_price_tier0
    val tier1 = R.drawable.gift_price_tier1
    val tier2 = R.drawable.gift_price_tier2
    val tier3 = R.drawable.gift_price_tier3
    val tier4 = R.drawable.gift_price_tier4
    val tier5 = R.drawable.gift_price_tier5
}
