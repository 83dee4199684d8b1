/*
 * Forwards an analytics event from web page JavaScript: it reads eventId and the customMap object
 * from params, copies each customMap entry into a string map, and passes both to
 * Analytics.trackEvent.
 */
package app.bridge.jsapi

import app.media.save.LogStub
import jsbridge.JsHandler
import org.json.JSONObject
import app.analytics.Analytics

class BuryingPointBridge : JsHandler {

    override fun handle(method: String?, callbackId: String?, params: JSONObject?) {
        LogStub.logWarning("BuryingPointEvent", "values$params")
        if (params == null) return
        try {
            val eventId = params.optString("eventId") ?: return
            // getJSONObject throws when customMap is missing or is not an object; the catch below
            // logs that and no event is tracked.
            val customJsonObject = params.getJSONObject("customMap")

            val customMap = hashMapOf<String, String>()
            val iterator = customJsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = customJsonObject.optString(key)
                customMap[key] = value
            }

            Analytics.instance.trackEvent(eventId, customMap)
        } catch (e: Exception) {
            LogStub.logInfo("BuryingPointEvent", "fail $e")
        }
    }
}
