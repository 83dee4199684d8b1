package kit.common.base.prompt

import android.app.Activity
import android.app.AlertDialog
import tv.fenlenia.jiaoyou.R

/** Tells the user why the album is needed before the system asks for the permission. */
class PermissionPrompt {
    interface Callback {
        fun onAllow()
        fun onDeny()
    }

    fun show(activity: Activity, callback: Callback) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.permission_prompt_album)
            .setPositiveButton(R.string.permission_prompt_allow) { _, _ -> callback.onAllow() }
            .setNegativeButton(R.string.permission_prompt_deny) { _, _ -> callback.onDeny() }
            .show()
    }
}
