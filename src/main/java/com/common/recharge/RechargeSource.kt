/*
 * Keeps one app-wide source value, VIDEO_CALL until some caller assigns another.
 */
package com.common.recharge

/** Where a recharge was started from, as the recharge page is told. */
enum class RechargeSource {
    VIDEO_CALL;

    companion object {
        /** The screen the next recharge is started from. */
        @JvmStatic
        var current = VIDEO_CALL
    }
}
