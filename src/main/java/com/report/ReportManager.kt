/*
 * A single static entry point that flushes the shared Analytics instance.
 */
package com.report

import app.analytics.Analytics

/** Sends the reports gathered so far; with no statistics server here, they go to the analytics log file. */
object ReportManager {
    @JvmStatic
    fun upload() = Analytics.getInstance().flush()
}
