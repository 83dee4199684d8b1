/*
 * A single accessor, so callers must check its nullable result before use.
 */
package permission.source

import android.content.Context

/** Where a permission request comes from (a page); null once it is gone. */
interface PermissionSource {
    fun getContext(): Context?
}
