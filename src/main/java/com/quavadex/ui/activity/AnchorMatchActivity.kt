/*
 * Runs a matching screen for the chosen matching type. Each time the screen comes to the
 * foreground it sends a start-matching request through MatchService and shows the starting state.
 * It then shows the matched or the unmatched panel, depending on the RPC result. On pause it
 * cancels any pending timeout and sends a stop request, so matching runs only while the screen is
 * visible. Listener registration for the MatchEvents events is done in onCreate and undone in
 * onDestroy. Such an event, the timeout or the back button finishes the activity.
 */
package com.quavadex.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.user.UserSession
import base.common.event.EventCenter
import base.common.statusbar.ImmersionConfig
import base.common.ui.AvatarDefaults
import app.core.base.BaseActivity
import com.qihoo.livecloud.tools.Logger
import base.common.util.MainHandler
import app.media.save.ToastUtils
import app.chat2.ApplicationScope as AppScopes
import app.image.ImageLoader
import base.live.anchor.match.MatchEvents
import base.match.MatchService
import app.chat.proto.MatchingTypeRequest as StartMatchingRequest
import app.chat.proto.MatchingTypeResponse as StartMatchingResponse
import app.chat.proto.MatchingTypeRequest as StopMatchingRequest
import base.rpc.client.RpcError
import app.net.rpc.callback.RpcCallback
import com.altaza.kotlin.ActivityViewBinding
import com.velneria.anchor.`Client$MatchingType` as MatchingType
import tv.fenlenia.jiaoyou.databinding.ActivityAnchorMatchBinding
import tv.fenlenia.jiaoyou.R

class AnchorMatchActivity : BaseActivity(), EventCenter.Listener<Any, Any> {
    companion object {
        internal const val TAG = "AnchorMatchActivity"
        private const val TYPE_MATCH = "type_match"

        /**
         * A null context is ignored. The matching type travels as an intent extra under TYPE_MATCH
         * and is read back in onCreate.
         */
        fun start(context: Context?, matchType: MatchingType) {
            if (context != null) {
                val intent = Intent(context, AnchorMatchActivity::class.java)
                intent.putExtra(TYPE_MATCH, matchType)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Stays null when the launching intent has no extra. Logging then falls back to 0, and the
     * null is passed to both request builders.
     */
    private var matchingType: MatchingType? = null
    /**
     * Posted only after a successful start while in the foreground. onPause removes it, so it does
     * not fire after the screen has left the foreground.
     */
    private val timeoutRunnable = Runnable {
        ToastUtils.showText(getString(R.string.match_fail_tips))
        finish()
    }

    /**
     * The start RPC can answer after onPause has already stopped matching. This flag keeps that
     * late success from arming a timeout.
     */
    private var isInForeground = false

    private val binding: ActivityAnchorMatchBinding by ActivityViewBinding(ActivityAnchorMatchBinding::class.java, this)

    // Any of the match events closes this screen.
    override fun onEvent(type: Int, data1: Any?, data2: Any?) {
        finish()
    }

    override fun immersionMode(): ImmersionConfig.Mode {
        return ImmersionConfig.Mode.CUSTOM_IMMERSE
    }

    private fun showStarting() {
        // RPC callbacks can arrive after the activity is gone, so the binding is not touched then.
        // Each show method sets exactly one of the three flags.
        if (isActivityDestroyed) {
            return
        }
        binding.setStarting(true)
        binding.setMatched(false)
        binding.setUnmatched(false)
    }

    private fun showMatched() {
        if (isActivityDestroyed) {
            return
        }
        binding.setStarting(false)
        binding.setMatched(true)
        binding.setUnmatched(false)
    }

    private fun showUnmatched() {
        if (isActivityDestroyed) {
            return
        }
        binding.setStarting(false)
        binding.setMatched(false)
        binding.setUnmatched(true)
    }

    private fun bindClicks() {
        binding.backButton.setOnClickListener {
            finish()
        }
        // Retry sends a new start request and switches the screen back to the starting state.
        binding.unmatchedPanel.retryButton.setOnClickListener {
            startMatching()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        for (event in MatchEvents.all()) {
            EventCenter.getInstance().register(event, this)
        }
        // The extra is cast as a nullable type, so a missing extra gives null rather than a crash.
        matchingType = intent.extras?.get(TYPE_MATCH) as MatchingType?
        setContentView(R.layout.activity_anchor_match)
        loadAvatar()
        bindClicks()
    }

    override fun onDestroy() {
        for (event in MatchEvents.all()) {
            EventCenter.getInstance().unregister(event, this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
        // The timeout is cancelled before stopping, so each later resume gets a fresh timeout
        // window after its own success.
        MainHandler.remove(timeoutRunnable)
        stopMatching()
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        // Every resume, including the first one after onCreate, starts a new matching attempt.
        startMatching()
    }

    private fun loadAvatar() {
        // A null or empty avatar URL falls back to the default avatar resource.
        if (TextUtils.isEmpty(UserSession.avatarUrl())) {
            binding.avatarImage.setActualImageResource(AvatarDefaults.defaultAvatarRes(true))
        } else {
            ImageLoader.getInstance().load(binding.avatarImage, UserSession.avatarUrl(), "user_avatar")
        }
    }

    private fun startMatching() {
        // The starting state is shown before the request, so a retry hides the unmatched panel at
        // once.
        showStarting()
        Logger.debug(TAG, matchingType?.number ?: 0)
        val request = StartMatchingRequest.newBuilder()
            .setMatchingType(matchingType)
            .build()
        MatchService.create(AppScopes.global()).startMatching(request, object : RpcCallback<StartMatchingResponse>() {
            override fun onFailure(error: RpcError, errCode: Int, errorMsg: String?, data: StartMatchingResponse?) {
                Logger.error(TAG, "start match fail, type=${matchingType?.number}, errorMsg=$errorMsg")
                showUnmatched()
                ToastUtils.showMessage(this@AnchorMatchActivity, errorMsg)
            }

            override fun onSuccess(data: StartMatchingResponse) {
                showMatched()
                // Give up when nothing has matched within 30 seconds.
                if (isInForeground) {
                    MainHandler.postDelayed(timeoutRunnable, 30000)
                }
                Logger.info(TAG, "start match success")
            }
        }
        )
    }

    private fun stopMatching() {
        Logger.debug(TAG, matchingType?.number ?: 0)
        val request = StopMatchingRequest.newBuilder()
            .setMatchingType(matchingType)
            .build()
        // The stop result is only logged, and the screen is left as it is.
        MatchService.create(AppScopes.global()).stopMatching(request, StopMatchCallback())
    }
}
