package kit.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import app.media.base.picker.ImagePicker
import kit.common.permission.result.PermissionResult

/** Asks for reading the device's pictures and tells [result] the outcome. */
object PermissionRequester {
    private val ALBUM = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun request(context: Context, result: (PermissionResult) -> Unit) {
        ImagePicker().request(context as? Activity, ALBUM, object : ImagePicker.ImagePickerListener() {
            override fun onGranted() = result(PermissionResult(1))

            override fun onDenied() = result(PermissionResult(0))
        })
    }
}
