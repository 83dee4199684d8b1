/*
 * Resolves a string resource through the application context, so it works outside any activity.
 */
package base.common.utils

import app.common.context.AppContext

object StringUtils {
    fun getString(resId: Int): String = AppContext.get().getString(resId)
}
