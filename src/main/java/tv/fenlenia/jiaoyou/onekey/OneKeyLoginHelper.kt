/*
 * Wraps the carrier SDK for one-key login, building the SDK on every call from the app context and
 * the manifest key. The prefetch and the token request share one 5-second timeout. prepareLogin
 * has to come before startLogin: the answer goes on the main thread to whichever listener is set
 * when it arrives, and is dropped when none is set.
 */
package tv.fenlenia.jiaoyou.onekey

import android.app.Activity
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import app.env.AppEnv
import app.media.save.HandlerUtils
import cc.quicklogin.sdk.open.OperatorType
import quicklogin.base.result.ResultCodes
import quicklogin.prelogin.OneKeyLogin
import quicklogin.prelogin.api.BlackListStatus

/**
 * One-key login through the carrier SDK's [OneKeyLogin]: whether this device's carrier offers it,
 * the prefetch of the number, and the token request whose answer goes to the page prepared with
 * [prepareLogin] as its code (6000 = token issued, 6002 = the user cancelled, else the SDK's error).
 */
object OneKeyLoginHelper {
    private const val TIMEOUT_MS = 5000
    /**
     * A single slot: each call to prepareLogin replaces it, and passing null clears it.
     */
    private var listener: StringHashUtil? = null

    /** The SDK, set up with the app's key (the manifest's meta-data "QUICKLOGIN_APP_KEY"). */
    private fun sdk(): OneKeyLogin {
        val context = AppEnv.getAppContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A missing meta-data entry passes an empty key.
        return OneKeyLogin.init(context, info.metaData?.getString("QUICKLOGIN_APP_KEY") ?: "")
    }

    /** The SIM's carrier offers one-key login on this device. */
    @JvmStatic
    fun isSupported(): Boolean = sdk().let { OneKeyLogin.getOperatorType(it.context) != OperatorType.UNKNOWN }

    /** A network is up for the carrier's token request. */
    @JvmStatic
    fun isNetworkReady(): Boolean {
        val manager = AppEnv.getAppContext().getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Forgets a number fetched earlier and prefetches it again, so the next login asks the carrier anew. */
    @JvmStatic
    fun clearState() {
        val sdk = sdk()
        sdk.loginResult = null
        // The outcome of the prefetch is ignored.
        sdk.startLoginSilently({ }, TIMEOUT_MS)
    }

    @JvmStatic
    fun prepareLogin(listener: StringHashUtil?) {
        this.listener = listener
    }

    @JvmStatic
    fun startLogin(activity: Activity) {
        sdk().getLoginToken(BlackListStatus { result ->
            val code = when (result.code) {
                ResultCodes.SUCCESS.code -> 6000
                ResultCodes.USER_CANCEL.code -> 6002
                else -> result.code
            }
            // The listener is read on the main thread when this runs, not when the request
            // started.
            HandlerUtils.runOnMain { listener?.onTokenResult(code, result.token, result.operatorType) }
        }, TIMEOUT_MS)
    }
}
