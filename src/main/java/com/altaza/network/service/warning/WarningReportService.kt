/*
 * Sends every report as one analytics event named warning, with the report type as the first
 * field; the image helpers reuse the five-field form.
 */
package com.altaza.network.service.warning

import app.analytics.Analytics

/** Reports failures seen in the field (web pages, images, location) to the app's diagnostics. */
class WarningReportService {
    companion object {
        /** A web page or resource that failed: its URL, code, reason and the page it was on. */
        @JvmStatic
        fun report(type: String?, url: String?, code: Int, description: String?, pageUrl: String?) =
            Analytics.getInstance().logEvent("warning", type, url, code, description, pageUrl)

        /** A service that failed with a code (e.g. location). */
        @JvmStatic
        fun report(type: String?, code: Int, description: String?) =
            Analytics.getInstance().logEvent("warning", type, code, description)

        /**
         * The request id goes into the URL field.
         */
        @JvmStatic
        fun reportImageError(requestId: String?, code: Int, message: String?) = report("image", requestId, code, message, "")

        /**
         * Same layout as reportImageError, with the type im_image.
         */
        @JvmStatic
        fun reportImImageError(requestId: String?, code: Int, message: String?) = report("im_image", requestId, code, message, "")
    }
}
