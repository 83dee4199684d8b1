package tv.fenlenia.jiaoyou.onekey

import android.app.Activity
import android.net.ConnectivityManager
import app.env.AppEnv
import cc.quicklogin.sdk.open.QuickLoginSdk

/**
 * One-key login through the carrier SDK: whether this device can use it, and the token request
 * whose answer goes to the page prepared with [prepareLogin].
 */
object OneKeyLoginHelper {
    private var listener: StringHashUtil? = null

    /** The SIM's carrier offers one-key login on this device. */
    @JvmStatic
    fun isSupported(): Boolean = QuickLoginSdk.isCarrierAvailable(AppEnv.getAppContext())

    /** A network is up for the carrier's token request. */
    @JvmStatic
    fun isNetworkReady(): Boolean {
        val manager = AppEnv.getAppContext().getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Forgets a token fetched earlier, so the next login asks the carrier again. */
    @JvmStatic
    fun clearState() {
        QuickLoginSdk.clearCachedToken()
    }

    @JvmStatic
    fun prepareLogin(listener: StringHashUtil?) {
        this.listener = listener
    }

    @JvmStatic
    fun startLogin(activity: Activity) {
        QuickLoginSdk.requestToken(activity) { code, token, operator ->
            listener?.onTokenResult(code, token, operator)
        }
    }
}
