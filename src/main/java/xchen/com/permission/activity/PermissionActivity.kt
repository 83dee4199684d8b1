/*
 * A caller passes the permission names and a Callback to requestPermissions. The callback is held
 * in a static slot and the activity is started. onCreate shows the system prompt, and the answer
 * (or an empty request) goes through finishWith, which clears the slot, closes the activity and
 * then calls the callback once. The grant results are not passed on.
 */
package xchen.com.permission.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * A window of its own that shows the system's permission prompt and, once the user answered,
 * tells the request, which reads the outcome itself.
 */
class PermissionActivity : Activity() {

    interface Callback {
        fun onPermissionResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra(KEY_PERMISSIONS)
        // With no permissions or no waiting callback, the activity closes without a prompt. With a
        // callback but no names, the callback still fires.
        if (permissions.isNullOrEmpty() || callback == null) {
            finishWith()
            return
        }
        requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        finishWith()
    }

    /**
     * The slot is cleared before the call, so the callback fires at most once and is not held
     * after that. Closing first means the caller's next step starts with this window already
     * ending.
     */
    private fun finishWith() {
        val listener = callback
        callback = null
        finish()
        listener?.onPermissionResult()
    }

    companion object {
        private const val KEY_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 4301
        /**
         * Only one slot exists. A second request made before the first is answered replaces the
         * first callback, and that first callback is never called.
         */
        private var callback: Callback? = null

        @JvmStatic
        fun requestPermissions(context: Context?, permissions: Array<String>, callback: Callback) {
            if (context == null) return
            this.callback = callback
            val intent = Intent(context, PermissionActivity::class.java).putExtra(KEY_PERMISSIONS, permissions)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
