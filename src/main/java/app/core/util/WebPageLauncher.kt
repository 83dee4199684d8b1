/*
 * Builds an ARouter navigation to the H5 host page. forUrl fixes the url, title and
 * setOptionEnabled adjust the launcher, and launch builds a fresh postcard on each call. The same
 * launcher can therefore be launched more than once with the same extras.
 */
package app.core.util

import com.alibaba.android.arouter.launcher.ARouter

/** Opens one of the app's H5 pages in its page host (route /activity/h5inner) under a given title. */
class WebPageLauncher private constructor(private val url: String) {
    private var title: String? = null
    private var optionEnabled = true

    fun title(title: String) = apply { this.title = title }

    /** Whether the host's top bar offers its right-hand option (the page's own link). */
    fun setOptionEnabled(enabled: Boolean) = apply { optionEnabled = enabled }

    fun launch() {
        val card = ARouter.getInstance().build("/activity/h5inner").withString("URL", url).withString("title", title)
        // Disabling the option adds null rightText and rightUrl extras. When it is enabled,
        // neither key is put on the postcard.
        if (!optionEnabled) card.withString("rightText", null).withString("rightUrl", null)
        card.navigation()
    }

    companion object {
        @JvmStatic
        fun forUrl(url: String) = WebPageLauncher(url)
    }
}
