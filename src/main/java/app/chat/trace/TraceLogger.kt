/*
 * Sends trace lines to the shared analytics log under the "trace" category, through one
 * process-wide instance whose constructor is private.
 */
package app.chat.trace

import app.analytics.Analytics

/** Trace lines of the app's flows (e.g. each deep-link dispatch), written to the analytics log. */
class TraceLogger private constructor() {

    fun log(tag: String, message: String) = Analytics.getInstance().log("trace", tag, message)

    companion object {
        private val instance = TraceLogger()

        @JvmStatic
        fun getInstance(): TraceLogger = instance
    }
}
