/*
 * Keeps one app id in private SharedPreferences so that it outlives the process.
 */
package ext.sdk.wechat.pay

import android.content.Context
import app.common.context.AppContext

/** The WeChat app id of the last payment, for the SDK's callback screen to register with. */
object WxPayRegistrar {
    private val prefs get() = AppContext.get().getSharedPreferences("wx_pay", Context.MODE_PRIVATE)

    /**
     * apply writes in the background. A null id removes the stored one, after which getAppId
     * returns null.
     */
    fun saveAppId(appId: String?) = prefs.edit().putString("app_id", appId).apply()

    fun getAppId(): String? = prefs.getString("app_id", null)
}
