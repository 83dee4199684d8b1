/*
 * Stores agreement as 1 or 0. A missing key reads as 0, which means not agreed.
 */
package app.media.prefs

/** Whether the user agreed to the privacy policy; kept across starts. */
object PrivacyPrefs {
    private const val KEY_AGREED = "privacy_agreed"

    @JvmStatic
    fun isAgreed(): Boolean = PrefsStore.getInt(KEY_AGREED) == 1

    @JvmStatic
    fun setAgreed(agreed: Boolean) = PrefsStore.putInt(KEY_AGREED, if (agreed) 1 else 0)
}
