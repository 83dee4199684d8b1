package kit.common.net

import app.core.env.NetworkUtils
import app.media.save.ToastUtils

/** Whether the network can be used; when not, the user is told. */
object NetworkChecker {
    @JvmStatic
    fun check(): Boolean {
        if (NetworkUtils.isNetworkAvailable()) return true
        ToastUtils.show("网络不可用，请检查网络设置")
        return false
    }
}
