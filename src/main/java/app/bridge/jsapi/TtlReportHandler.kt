/*
 * Reads ttl from params and posts it as an Int on the event bus under the ttl report event id. If
 * params is null or ttl fails toInt, nothing is posted and nothing is sent back.
 */
package app.bridge.jsapi

import androidx.fragment.app.FragmentActivity
import app.event.EventBus
import app.media.save.IdRegistry
import app.media.save.LogStub
import jsbridge.JsHandler
import org.json.JSONObject

internal class TtlReportHandler(
private val activity: FragmentActivity?
) : JsHandler {
    override fun handle(method: String, callbackId: String, params: JSONObject?) {
        if (params == null) return
        try {
            val ttl = params.optString("ttl")
            LogStub.logDebug("TtlCallBack", "time = $ttl")
            EventBus.getInstance().post(IdRegistry.ttlReportEventId(), ttl.toInt(), null)
        } catch (ex: Exception) {
        }
    }
}
