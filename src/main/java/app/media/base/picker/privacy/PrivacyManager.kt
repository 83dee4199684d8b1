/*
 * Holds one shared instance whose answer comes from PrivacyPrefs, so it survives restarts.
 */
package app.media.base.picker.privacy

import app.media.prefs.PrivacyPrefs

/** Asks for the privacy consent once: until the user agrees, a page opened from outside shows the privacy dialog first. */
class PrivacyManager private constructor() {

    /**
     * Returns true until markAgreed has stored agreement.
     */
    fun needShowDialog(): Boolean = !PrivacyPrefs.isAgreed()

    /**
     * Nothing here ever stores disagreement.
     */
    fun markAgreed() = PrivacyPrefs.setAgreed(true)

    companion object {
        private val instance = PrivacyManager()

        @JvmStatic
        fun getInstance(): PrivacyManager = instance
    }
}
