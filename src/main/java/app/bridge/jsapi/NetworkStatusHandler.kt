/*
 * Answers a bridge call with status 1 when the network utility reports an available network, and 0
 * otherwise. The method and params are not read.
 */
package app.bridge.jsapi

import androidx.fragment.app.FragmentActivity
import app.env.AppEnv
import app.core.env.NetworkUtils
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * 获取网络连接状态
 * */
internal class NetworkStatusHandler(
    private val activityH5Inner: FragmentActivity,
    private val listener: JsCallListener
) : JsHandler {
    override fun handle(method: String, callbackId: String, params: JSONObject?) {
        val networkAvailable = NetworkUtils.isNetworkAvailable(AppEnv.getAppContext())
        val result = JSONObject()
        result.put("status", if(networkAvailable) 1 else 0)
        listener.onResult(callbackId, result)
    }
}
