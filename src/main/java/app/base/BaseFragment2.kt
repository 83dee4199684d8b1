/*
 * Adds alias names over BaseFragment's view-state and loading methods, so the message-tab pages
 * share one implementation.
 */
package app.base

import app.common.ui.BaseFragment

/** The message-tab fragments' base: the same steps as [BaseFragment]. */
open class BaseFragment2 : BaseFragment() {
    /** The page or its view is gone: no more view work. */
    fun isDestroyedState(): Boolean = isViewDestroyed()

    /**
     * The same check as isDestroyedState, under a second name.
     */
    fun isUiGone(): Boolean = isViewDestroyed()

    /** The loading indicator of a pull-to-refresh page. */
    open fun showRefreshLoading() = showLoading()

    open fun hideRefreshLoading() = hideLoading()
}
