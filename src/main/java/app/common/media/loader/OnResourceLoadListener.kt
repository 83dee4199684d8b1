/*
 * A callback that reports one download's outcome, with the caller's cacheId passed back.
 */
package app.common.media.loader

/** Told when a download that [ResourceLoader] started ends: its file at [path], or a failure. */
interface OnResourceLoadListener {
    fun onLoadResult(isSuccess: Boolean, cacheId: Int, url: String?, path: String?)
}
