/*
 * Keeps Boolean flags in private "app_prefs" preferences; put uses apply, which saves in the
 * background while later reads already see the new value.
 */
package base.common.prefs

import android.content.Context
import app.common.context.AppContext

/** The app's flags that outlive a session (a prompt already shown, ...). */
object PrefUtils {
    private val prefs get() = AppContext.get().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun get(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
}
