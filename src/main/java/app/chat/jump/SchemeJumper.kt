package app.chat.jump

import android.content.Context
import app.gift.web.H5Urls
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the page that a named scheme key stands for ("scheme_private" is the privacy policy) in the web host, from [context]. */
object SchemeJumper {
    private val pages = mapOf("scheme_private" to H5Urls.privacyProtocolUrl)

    @JvmStatic
    fun open(context: Context, key: String) {
        // An unknown key returns without opening anything.
        val url = pages[key] ?: return
        // The page's url goes to the web host under the "URL" extra.
        ARouter.getInstance().build("/activity/h5inner").withString("URL", url).navigation(context)
    }
}
