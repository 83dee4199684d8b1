/*
 * Wraps one private SharedPreferences file behind static getters and setters whose defaults are ""
 * or 0. Gift resource URLs are stored under keys built from the gift id.
 */
package app.media.prefs

import android.content.Context
import android.content.SharedPreferences
import tv.fenlenia.jiaoyou.BaseApplication

/** The app's own settings and small saved values (channel, last location, gift resource URLs). */
object PrefsStore {
    private const val NAME = "app_prefs"
    private const val PRES_URL_PREFIX = "pres_url_"

    /**
     * Looked up on each access, so it needs BaseApplication to have an instance by then. The
     * framework returns the same cached instance for the same name.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** "" when nothing is stored. */
    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    /**
     * apply updates memory at once and writes to disk in the background. A null value removes the
     * key.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Returns 0 unless a different default is given.
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()

    /** The URL a gift's resource was last downloaded from. */
    @JvmStatic
    fun getPresUrl(giftId: String): String = getString(PRES_URL_PREFIX + giftId)

    @JvmStatic
    fun savePresUrl(giftId: String, url: String?) = putString(PRES_URL_PREFIX + giftId, url)
}
