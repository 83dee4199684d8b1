/*
 * Reads the three dialog texts from string resources once, when the object is first used, so the
 * app context has to exist by then. Because the field is a var, callers may replace it.
 */
package app.chat.model

import app.env.AppEnv
import tv.fenlenia.jiaoyou.R

/** Holds the privacy texts that a deep link shows before its page opens (ActivityH5Dispatch reads [privacyConfig]). */
object GestureClassifier {
    @JvmField
    var privacyConfig: PrivacyConfig = AppEnv.getAppContext().let {
        PrivacyConfig(it.getString(R.string.privacy_dialog_title), it.getString(R.string.privacy_dialog_content), it.getString(R.string.privacy_dialog_link))
    }
}
