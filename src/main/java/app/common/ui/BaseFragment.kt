/*
 * Gives fragments one lifecycle pipeline in which view creation and setup each pass through a
 * chain of open hooks. Each hook calls the next by default, so a subclass overrides whichever link
 * it prefers. Starting a page fires onPageStart and loadData, stopping it fires release and
 * onPageStop, and resuming it fires onPageShow. The state helpers all rest on isDestroyed.
 */
package app.common.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * The app's fragment: a subclass makes its view in [createView] and sets it up in [initView] once
 * it is created. The other names subclasses use for these steps (onCreateContentView,
 * createContentView, onCreatePageView, onViewReady, onPageViewCreated, onPageResume, title,
 * pageTitle) lead to the same steps.
 */
open class BaseFragment : Fragment() {

    /**
     * The creation chain runs createView, onCreateContentView, createContentView, then
     * onCreatePageView; with no override the fragment has no view (null).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup chain runs initView, onViewReady, initViews, the one-argument onViewCreated
        // overload, then onPageViewCreated.
        initView(savedInstanceState)
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateContentView(inflater, container, savedInstanceState)

    open fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container, savedInstanceState)

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreatePageView(inflater, container, savedInstanceState)

    open fun onCreatePageView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    open fun initView(savedInstanceState: Bundle?) = onViewReady(savedInstanceState)

    open fun onViewReady(savedInstanceState: Bundle?) = initViews(savedInstanceState)

    /**
     * Calls the one-argument overload, not the framework's two-argument onViewCreated, so the
     * chain does not loop back.
     */
    open fun initViews(savedInstanceState: Bundle?) = onViewCreated(savedInstanceState)

    open fun onViewCreated(savedInstanceState: Bundle?) = onPageViewCreated(savedInstanceState)

    open fun onPageViewCreated(savedInstanceState: Bundle?) {}

    /** The title a pager shows for this page. */
    open fun getPageTitle(): String = title()

    /**
     * The middle of the title chain; an unoverridden chain ends in pageTitle's empty string.
     */
    open fun title(): String = pageTitle()

    open fun pageTitle(): String = ""

    override fun onStart() {
        super.onStart()
        onPageStart()
        // Runs on every start, so a page coming back from the background loads again.
        loadData()
    }

    override fun onStop() {
        // Release then onPageStop, the reverse of onStart's order, both before the framework's own
        // stop work.
        release()
        onPageStop()
        super.onStop()
    }

    /** Loads what the page shows each time it comes into view; [release] lets it go when it leaves. */
    open fun loadData() {}

    open fun release() {}

    /** The page comes into view (started). */
    open fun onPageStart() {}

    /** The page leaves view (stopped). */
    open fun onPageStop() {}

    /** A page with a loading indicator shows it while its work runs. */
    open fun showLoading() {}

    open fun hideLoading() {}

    /** Back, as the system back key would go. */
    open fun onBackPressed() {
        // Goes through the activity's dispatcher, so enabled back callbacks get it before the
        // activity's default; does nothing once the fragment is detached.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Gives the same answer as isDestroyed, as isInvalid does.
     */
    fun isPageClosed(): Boolean = isDestroyed()

    /** Called when this page becomes the visible one (resumed, or by a page holder). */
    open fun onPageShow() = onPageResume()

    open fun onPageResume() {}

    override fun onResume() {
        super.onResume()
        // Every resume counts as showing the page, so onPageShow and onPageResume also run on
        // return from another activity.
        onPageShow()
    }

    /** The view of this page with [id], or null before the view is made or after it is gone. */
    fun findView(id: Int): View? = view?.findViewById(id)

    /** The context it is attached to. */
    val mContext: Context
        get() = requireContext()

    /** A view of its layout; null before the view is made. */
    fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)

    /** The view is gone (not made yet or already destroyed), or the page is. */
    fun isViewDestroyed(): Boolean = view == null || isDestroyed()

    /** No more work for this page: it is destroyed or its activity is gone. */
    fun isInvalid(): Boolean = isDestroyed()

    /** The context of the fragment's host, null once it is detached. */
    val hostContext get() = context

    /** Destroyed, or its activity is gone or finishing: no more view work. */
    fun isDestroyed(): Boolean {
        val activity = activity
        // Checks the activity too, because the fragment's own lifecycle is not DESTROYED while its
        // activity is finishing; after finish() this returns true even if the fragment is still
        // started.
        return lifecycle.currentState == Lifecycle.State.DESTROYED || activity == null ||
            activity.isFinishing || activity.isDestroyed
    }
}
