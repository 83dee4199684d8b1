/*
 * Each address is a fixed path appended to H5Urls.HOST, so changing the host moves every page at
 * once. getWebsiteUrl returns the host itself.
 */
package app.main.web

import app.gift.web.H5Urls

/** The addresses of the app's own H5 pages that the settings and about pages open. */
object WebUrls {
    @JvmStatic
    fun bindInviteCodeUrl(): String = "${H5Urls.HOST}/h5/invite/bind"

    @JvmStatic
    fun getSpecificationUrl(): String = "${H5Urls.HOST}/h5/rule/specification"

    @JvmStatic
    fun getCivilizationRuleUrl(): String = "${H5Urls.HOST}/h5/rule/civilization"

    @JvmStatic
    fun getCommunityRuleUrl(): String = "${H5Urls.HOST}/h5/rule/community"

    @JvmStatic
    fun getWebsiteUrl(): String = H5Urls.HOST
}
