/*
 * A process-wide singleton, reached through getInstance, that forwards its events to the shared
 * Analytics log.
 */
package com.stats.core

import app.analytics.Analytics

/** Statistics of the session: the parameters every report carries (version, channel), logged once set. */
class StatisticsManager private constructor() {
    private val commonParams = HashMap<String, String>()

    fun init() = Analytics.getInstance().log("statistics", "init")

    fun setCommonParams(params: HashMap<String, String>) {
        // Merges the parameters: later calls add keys and overwrite equal ones. Every call logs
        // the whole accumulated map.
        commonParams.putAll(params)
        Analytics.getInstance().log("statistics", "common", commonParams)
    }

    companion object {
        private val instance = StatisticsManager()

        @JvmStatic
        fun getInstance(): StatisticsManager = instance
    }
}
