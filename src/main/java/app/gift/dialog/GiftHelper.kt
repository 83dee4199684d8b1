/*
 * Top-level gift helpers, exposed to Java as GiftHelper: a login and verification gate, price tier
 * icons and a cents conversion.
 */
@file:JvmName("GiftHelper")

package app.gift.dialog

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.chat.repo.PriceTierIcons
import app.env.AppEnv
import app.user.UserSession
import app.media.save.JumpUtils
import app.gift.web.H5Urls
import java.math.BigDecimal

/**
 * A user who is not logged in or not verified is sent to the verify page, and the call returns
 * false.
 */
fun canShowGift(): Boolean {
    if (!UserSession.isLoggedIn() || !UserSession.isVerified()) {
        JumpUtils.H5DialogJump.createDialog(H5Urls.verifyPage)
            .setAppId(AppEnv.APP_ID.toString())
            .setShare(false)
            .navigate()
        return false
    }
    return true
}

/**
 * Picks the tier icon by price range. For example, 250.0 falls in 200.0..499.9 and gets tier3.
 */
fun getPriceTierDrawable(price: Double): Drawable? {
    return ContextCompat.getDrawable(
        AppEnv.getAppContext(),
        when {
            price == 0.0 -> PriceTierIcons.tier0
            price in 0.1..0.9 -> PriceTierIcons.tier1
            price in 1.0..199.9 -> PriceTierIcons.tier2
            price in 200.0..499.9 -> PriceTierIcons.tier3
            price in 500.0..998.9 -> PriceTierIcons.tier4
            else -> PriceTierIcons.tier5
        }
    )
}

/**
 * Divides by 100 and keeps one decimal place, so 1234 gives 12.3 and 1299 gives 13.0.
 */
fun centsToYuan(cents: Long): Double {
    return BigDecimal(cents.toDouble().div(100))
        .setScale(1, BigDecimal.ROUND_HALF_DOWN).toDouble()
}
