package app.chat.jump

import android.content.Context
import app.gift.web.H5Urls
import app.media.save.JumpUtils

/** Opens the page that a named scheme key stands for; "scheme_private" is the privacy policy. */
object SchemeJumper {
    private val pages = mapOf("scheme_private" to H5Urls.privacyProtocolUrl)

    @JvmStatic
    fun open(context: Context, key: String) {
        val url = pages[key] ?: return
        JumpUtils.H5Inner.create(url).jump(context)
    }
}
