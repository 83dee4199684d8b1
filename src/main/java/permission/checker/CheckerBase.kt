/*
 * A yes-or-no check that takes a context which may be null.
 */
package permission.checker

import android.content.Context

/** Tells whether one permission is held. */
interface CheckerBase {
    fun hasPermission(context: Context?, permission: String): Boolean
}
