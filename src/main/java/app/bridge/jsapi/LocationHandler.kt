/*
 * Answers a bridge call with the last known longitude and latitude, then stops the location
 * service before sending the result.
 */
package app.bridge.jsapi

import androidx.fragment.app.FragmentActivity
import app.env.AppEnv
import app.location.LocationService
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * 获取位置信息
 * */
internal class LocationHandler(
    private val activity: FragmentActivity?,
    private val listener: JsCallListener
) : JsHandler {
    override fun handle(method: String, callbackId: String, params: JSONObject?) {
        // When lastLocation is null, both coordinates are sent as 0, the same as a real fix at
        // 0,0.
        val location = LocationService.getInstance(AppEnv.getAppContext()).lastLocation
        val result = JSONObject()
        //经度的取值范围是-180~180
        result.put("longitude", location?.longitude ?: 0)
        //纬度的取值范围是-90 到90
        result.put("latitude", location?.latitude ?: 0)
        //读取后停止定位
        LocationService.getInstance(AppEnv.getAppContext()).stop()
        listener.onResult(callbackId, result)
    }
}
