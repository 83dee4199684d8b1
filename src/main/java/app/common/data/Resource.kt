/*
 * Wraps a call's outcome in one immutable value that LiveData can carry, with factories for
 * success, error, loading and empty.
 */
package app.common.data

import com.altaza.kotlin.Status

/** A request's result as a screen observes it: its state, its data, and on error a code and message. */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val code: Int = 0,
    val message: String? = null,
) {
    /**
     * True for both success and empty, since empty also uses SUCCESS.
     */
    val isSuccess: Boolean
        get() = status == Status.SUCCESS

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        @JvmStatic
        @JvmOverloads
        fun <T> error(code: Int, data: T? = null, message: String? = null): Resource<T> =
            Resource(Status.ERROR, data, code, message)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)

        /** A successful answer that holds nothing. */
        @JvmStatic
        @JvmOverloads
        fun <T> empty(data: T? = null): Resource<T> = Resource(Status.SUCCESS, data)
    }
}
