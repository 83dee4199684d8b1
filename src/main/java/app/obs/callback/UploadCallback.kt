/*
 * Subclasses must handle onSuccess; onFailure and onComplete do nothing unless they are
 * overridden.
 */
package app.obs.callback

import app.obs.UploadError2

/** The outcome of one upload to object storage: [onSuccess], later [onComplete], or [onFailure]. */
abstract class UploadCallback<T> {
    abstract fun onSuccess(response: T)

    /**
     * Every argument except errno may be null.
     */
    open fun onFailure(error: UploadError2?, errno: Int, errMsg: String?, response: T?) {}

    open fun onComplete(response: T) {}
}
