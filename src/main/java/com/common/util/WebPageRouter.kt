/*
 * Builder use: url() starts it, then uid(), source() and fullScreen() set optional values, and
 * open() builds and fires the jump. Setters called after open() have no effect on that jump.
 */
package com.common.util

import app.media.save.JumpUtils

/** Opens an H5 page in the recharge page host (/activity/h5dialog_recharge), with the user and where it came from. */
class WebPageRouter private constructor(private val url: String) {
    private var uid: String? = null
    private var source: String? = null
    private var fullScreen = true

    fun uid(uid: String) = apply { this.uid = uid }

    fun source(source: String) = apply { this.source = source }

    /** A page that is not full screen shows as a dialog over the screen below. */
    fun fullScreen(fullScreen: Boolean) = apply { this.fullScreen = fullScreen }

    /**
     * source is appended to the url as a query parameter. support_dialog is the inverse of
     * fullScreen, so the default true sends false.
     */
    fun open() {
        val jump = JumpUtils.RechargeH5Jump.createRecharge(
            JumpUtils.JumpBuilder.appendQueryParams(url, mapOf("source" to source)))
        jump.postcard.withBoolean("support_dialog", !fullScreen)
        jump.setUid(uid).navigate()
    }

    companion object {
        @JvmStatic
        fun url(url: String) = WebPageRouter(url)
    }
}
