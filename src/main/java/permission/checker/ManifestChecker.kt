/*
 * Reads the app's requested permissions from its package info, and asks for the runtime grant only
 * if the permission is listed there.
 */
package permission.checker

import android.content.Context
import android.content.pm.PackageManager

/** Held only when the app's manifest declares the permission and the system granted it. */
class ManifestChecker : RuntimeChecker() {
    override fun hasPermission(context: Context?, permission: String): Boolean {
        if (context == null) return false
        val declared = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions?.contains(permission) == true
        } catch (e: PackageManager.NameNotFoundException) {
            // The result is also false when the package info lists no permissions, because the
            // null list fails == true.
            false
        }
        return declared && super.hasPermission(context, permission)
    }
}
