/*
 * Answers false for a null context, and otherwise ContextCompat's self-check; it is open so that
 * ManifestChecker can add to it.
 */
package permission.checker

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The runtime grant as the system reports it. */
open class RuntimeChecker : CheckerBase {
    override fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
