/*
 * Opens pages through ARouter by route and holds the low-balance hint flag that callers read and
 * change.
 */
package app.nav

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the app's pages by their routes. */
object Navigator {
    const val RECHARGE_ROUTE = "/activity/payment_activity_six"

    /** Whether the low-balance hint may be shown again; a hint already shown turns it off. */
    @JvmStatic
    var rechargeHintVisible = true
        /**
         * With the setter private, callers change the flag only through setRechargeHintVisible.
         */
        private set

    /** The recharge page; source says where the user came from ("gift", "video_call" ...). */
    @JvmStatic
    fun openRecharge(source: String) {
        // The source reaches the page as the string extra "source", and navigation() is called
        // with no context of its own.
        ARouter.getInstance().build(RECHARGE_ROUTE).withString("source", source).navigation()
    }

    @JvmStatic
    fun setRechargeHintVisible(visible: Boolean) {
        rechargeHintVisible = visible
    }
}
