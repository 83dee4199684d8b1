/*
 * Shows whether the user has passed real-name and identity-card verification. Tapping a status
 * opens the matching verification flow. initViews sets each label from UserSession. After that,
 * the two verification events switch the matching label to complete. Listeners for those events
 * are registered in onCreate and unregistered in onDestroy. Each event is re-posted to the main
 * thread before it touches views, and it is dropped once the view is gone.
 */
package com.quavadex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.user.UserSession
import base.common.event.EventCenter
import base.common.navigation.ext.safeNavigate
import app.common.ui.BaseFragment
import base.common.util.EventIds
import base.common.util.MainHandler
import com.altaza.kotlin.FragmentViewBinding
import tv.fenlenia.jiaoyou.databinding.FragmentMyAuthenticationBinding
import tv.fenlenia.jiaoyou.ui.activity.IdentityCardActivity
import tv.fenlenia.jiaoyou.R

class MyAuthenticationFragment : BaseFragment(), EventCenter.Listener<Any, Any> {
    /**
     * These two event ids are listened to for the fragment's whole lifetime, from onCreate to
     * onDestroy, not only while the view exists.
     */
    private val authTypes = arrayOf(EventIds.identityCardVerified(), EventIds.realNameVerified())

    private val binding: FragmentMyAuthenticationBinding by FragmentViewBinding(
        FragmentMyAuthenticationBinding::class.java, -1, false, this
    )

    override fun pageTitle(): String = getString(R.string.my_authentication)

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Verified shows "complete" in gray. Not verified shows "not verify" in red. The
        // identity-card label below follows the same rule.
        if (UserSession.isRealNameVerified()) {
            binding.realNameStatusText.text = getString(R.string.complete)
            binding.realNameStatusText.setTextColor(resources.getColor(R.color.color_gray_999999))
        } else {
            binding.realNameStatusText.text = getString(R.string.not_verify)
            binding.realNameStatusText.setTextColor(resources.getColor(R.color.color_red_ff94c1))
        }

        if (UserSession.isIdentityCardVerified()) {
            binding.identityCardStatusText.text = getString(R.string.complete)
            binding.identityCardStatusText.setTextColor(resources.getColor(R.color.color_gray_999999))
        } else {
            binding.identityCardStatusText.text = getString(R.string.not_verify)
            binding.identityCardStatusText.setTextColor(resources.getColor(R.color.color_red_ff94c1))
        }

        // Real-name verification is reached through navigation inside the current graph. The
        // identity card opens its own activity, passing true.
        binding.realNameStatusText.setOnClickListener {
            safeNavigate(R.id.action_my_authentication_fragment_to_real_authentication_fragment)
        }

        binding.identityCardStatusText.setOnClickListener {
            IdentityCardActivity.start(context, true)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing view is reused; otherwise the root of the lazily created binding is
        // returned.
        return view ?: binding.root
    }

    override fun onEvent(type: Int, data1: Any?, data2: Any?) {
        // Posting to the main handler runs the view update on the main thread, whichever thread
        // delivered the event.
        MainHandler.post {
            updateAuthStatus(type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        for (i in authTypes) {
            EventCenter.getInstance().register(i, this)
        }
    }

    override fun onDestroy() {
        for (i in authTypes) {
            EventCenter.getInstance().unregister(i, this)
        }
        super.onDestroy()
    }

    private fun updateAuthStatus(type: Int) {
        // Events can arrive while the fragment exists without a view, because registration spans
        // onCreate to onDestroy.
        if (isViewDestroyed()) {
            return
        }

        // An event only ever moves a label to complete. Any other type leaves both labels
        // unchanged.
        if (type == EventIds.identityCardVerified()) {
            binding.identityCardStatusText.text = getString(R.string.complete)
            binding.identityCardStatusText.setTextColor(resources.getColor(R.color.color_gray_999999))
        } else if (type == EventIds.realNameVerified()) {
            binding.realNameStatusText.text = getString(R.string.complete)
            binding.realNameStatusText.setTextColor(resources.getColor(R.color.color_gray_999999))
        }
    }
}
