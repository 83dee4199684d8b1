/*
 * Receives the JSON result to return for a bridge callbackId.
 */
package app.bridge.jsapi

import org.json.JSONObject

interface JsCallListener {
    fun onResult(callbackId: String?, resultData: JSONObject?)
}
