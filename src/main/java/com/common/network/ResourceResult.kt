/*
 * Wraps one request's outcome for observers. The three factories fix the status and leave the
 * unused fields null, so data is always null on loading and on error.
 */
package com.common.network

import com.altaza.kotlin.Status

/** A request's result: its state, its data and, on error, what went wrong. */
data class ResourceResult<out T>(
    val status: Status,
    val data: T?,
    val error: Throwable? = null,
) {
    companion object {
        /** A successful result that carries [data]. */
        @JvmStatic
        fun <T> of(data: T?): ResourceResult<T> = ResourceResult(Status.SUCCESS, data)

        @JvmStatic
        fun <T> loading(): ResourceResult<T> = ResourceResult(Status.LOADING, null)

        @JvmStatic
        fun <T> error(error: Throwable?): ResourceResult<T> = ResourceResult(Status.ERROR, null, error)
    }
}
