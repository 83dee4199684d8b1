/*
 * Both request methods make a new ImagePicker for each call and pass the caller's Callback as its
 * listener, so Callback is ImagePicker's listener under another name.
 */
package permission.util

import android.app.Activity
import android.util.Log
import app.media.base.picker.ImagePicker

/** Runtime permission requests of the main and call pages; answers come as [Callback] steps. */
class PermissionUtils {

    abstract class Callback : ImagePicker.ImagePickerListener()

    /** Camera and microphone, which a call needs. */
    fun requestLinkPermissions(activity: Activity?, callback: Callback) =
        ImagePicker().request(activity, ImagePicker.MEDIA_PERMISSIONS, callback)

    fun requestPermission(activity: Activity?, permission: String, callback: Callback) =
        ImagePicker().request(activity, arrayOf(permission), callback)

    companion object {
        /** A request without permissions asks nothing; it is only logged. */
        @JvmStatic
        fun onEmptyPermissions() {
            // Only a warning is logged; nothing is requested and no callback is made.
            Log.w("PermissionUtils", "permission request without permissions")
        }
    }
}
