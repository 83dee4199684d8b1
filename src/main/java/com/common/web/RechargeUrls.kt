/*
 * Joins the H5 host and a fixed path with two values inserted as given, unencoded; build("a", "1")
 * gives HOST + "/h5/recharge?scene=a&fullScreen=1".
 */
package com.common.web

import app.gift.web.H5Urls

/** The recharge H5 page's address for a scene. */
object RechargeUrls {
    @JvmStatic
    fun build(scene: String, fullScreen: String): String = "${H5Urls.HOST}/h5/recharge?scene=$scene&fullScreen=$fullScreen"
}
