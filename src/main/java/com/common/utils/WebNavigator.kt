/*
 * Minimal builder: url() captures the address and start() navigates at once, passing it as the
 * "URL" string extra and nothing else.
 */
package com.common.utils

import com.alibaba.android.arouter.launcher.ARouter

/** Opens a url in the app's H5 page host (route /activity/h5inner). */
class WebNavigator private constructor(private val url: String) {
    /** The host page shows the page's own title bar either way. */
    fun setTitleVisible(visible: Boolean): WebNavigator = this

    fun start() {
        ARouter.getInstance().build("/activity/h5inner").withString("URL", url).navigation()
    }

    companion object {
        @JvmStatic
        fun url(url: String): WebNavigator = WebNavigator(url)
    }
}
