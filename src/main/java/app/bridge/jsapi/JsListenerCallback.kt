/*
 * Handler that ignores its params and replies through the listener with a new JSONObject parsed
 * from the stored jsonData string.
 */
package app.bridge.jsapi

import jsbridge.JsHandler
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject

class JsListenerCallback(
    var activity: FragmentActivity?,
    var listener: JsCallListener,
    var jsonData: String
) : JsHandler {

    override fun handle(method: String?, callbackId: String?, params: JSONObject?) {
        listener.onResult(callbackId, JSONObject(jsonData))
    }
}
