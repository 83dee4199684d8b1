package app.media.prefs

import android.content.Context
import android.content.SharedPreferences
import tv.fenlenia.jiaoyou.BaseApplication

/** The app's key-value settings (channel, location, debug switches, downloaded gift resources). */
object PrefsStore {
    private const val PREFS = "app_prefs"
    private const val PRES_URL = "pres_url_"

    private val prefs: SharedPreferences
        get() = BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()

    /** The url a gift's resource was downloaded from. */
    @JvmStatic
    fun getPresUrl(giftId: String): String = getString(PRES_URL + giftId)

    @JvmStatic
    fun savePresUrl(giftId: String, url: String) = putString(PRES_URL + giftId, url)
}
