/*
 * Integer codes 0 to 2 that tell default, matching and dispatch dials apart.
 */
package com.abc

/** How a call was started. */
object LinkSource {
    const val TYPE_DEFAULT_DIAL = 0
    const val TYPE_MATCHING_DIAL = 1
    const val TYPE_DISPATCH_DIAL = 2
}
