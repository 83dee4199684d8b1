package app.bridge.jsapi

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.FragmentActivity
import app.media.base.picker.ImagePicker
import jsbridge.JsHandler
import org.json.JSONObject

internal class LocationPermissionHandler(
    private val activity: FragmentActivity?,
    private val listener: JsCallListener
) : JsHandler {
    private val permissionChecker = ImagePicker()
    private var callbackId: String? = null
    /**
     * Registering for a result must happen before the activity is started, which is why it is done
     * when the handler is built. With no activity the launcher is null and the request never runs,
     * so no result comes back.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>? =
        activity?.registerForActivityResult(RequestMultiplePermissions()) { grantResults ->
            onPermissionResult(grantResults)
        }

    /**
     * Any single denied entry counts as refusal: status 0 means everything was granted and 1 means
     * something was denied.
     */
    private fun onPermissionResult(grantResults: Map<String, Boolean>) {
        val result = JSONObject()
        val deniedList: MutableList<Map.Entry<String, Boolean>> = ArrayList()
        for (grantResult in grantResults.entries) {
            if (!grantResult.value) {
                deniedList.add(grantResult)
            }
        }
        if (deniedList.isEmpty()) {
            sendStatus(0)
        } else {
            result.put("status", 1)
            listener.onResult(callbackId, result)
        }
    }

    override fun handle(method: String, callbackId: String, params: JSONObject?) {
        this.callbackId = callbackId
        if (permissionChecker.hasPermission(activity)) {
            sendStatus(0)
        } else {
            permissionLauncher?.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    private fun sendStatus(status: Int) {
        val result = JSONObject()
        result.put("status", status)
        listener.onResult(callbackId, result)
    }
}
