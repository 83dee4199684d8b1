/*
 * Shows one gift alert, with the sender's avatar and name and the gift's name and image, and
 * animates it in and out. showInfo fills the views and, if the view is not yet visible, slides the
 * container in from the left. SlideInListener then posts dismissRunnable for three seconds later.
 * Its fadeOut lowers the whole view by FADE_TRANSLATION_Y while fading it, and FadeOutListener
 * hides the view, clears info and calls completeListener. Detaching cancels both animations and
 * the pending dismissal.
 */
package com.evnerix.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import core.common.platform.base.log.Logger
import core.ext.view.animation.animate
import base.common.display.metrics.DensityUtils
import core.live.listener.AnimationCompleteListener
import core.live.model.GiftAlertInfo
import app.media.save.HandlerUtils
import core.live.util.ViewExposureUtils
import app.image.ImageLoader
import tv.fenlenia.jiaoyou.R

class GiftAlertItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * 平移到原点时间
     */
    private val SLIDE_DURATION = 600L
    /**
     * 自动消失时间
     */
    private val AUTO_DISMISS_DURATION = 3_000L
    /**
     * 渐隐时y轴偏移
     */
    private val FADE_TRANSLATION_Y = DensityUtils.dp(20f)
    /**
     * Last keyframe before rest; slideIn first overshoots to five times this.
     */
    private val OVERSHOOT_OFFSET = DensityUtils.dp(4f)

    /**
     * 消失时间
     */
    private val FADE_DURATION = 300L
    private val INTERPOLATOR = AccelerateInterpolator()
    private lateinit var containerView: ConstraintLayout
    private lateinit var ivAvatar: SimpleDraweeView
    private lateinit var tvName: TextView
    private lateinit var ivGiftAvatar: SimpleDraweeView
    private lateinit var tvGiftName: TextView

    private var slideAnim: ValueAnimator? = null
    private var fadeAnim: ValueAnimator? = null
    private var info: GiftAlertInfo? = null
    private val slideInListener = SlideInListener()
    private val fadeOutListener = FadeOutListener()
    /**
     * Called when a fade-out finishes or is cancelled.
     */
    var completeListener: AnimationCompleteListener? = null

    private val dismissRunnable: Runnable = Runnable { fadeOut() }

    init {
        LayoutInflater.from(context).inflate(R.layout.link_gift_alert_item_layout, this)
        bindViews()
    }

    private fun bindViews() {
        ivAvatar = findViewById(R.id.iv_avatar)
        tvName = findViewById(R.id.tv_name)
        containerView = findViewById(R.id.container_v)
        ivGiftAvatar = findViewById(R.id.iv_gift_avatar)
        tvGiftName = findViewById(R.id.tv_gift_name)
    }

    fun showInfo(info: GiftAlertInfo?) {
        info ?: return
        applyInfo(info)
        // An alert that is already visible only gets its texts and images replaced; no new slide
        // starts and its pending dismissal keeps its time.
        if (visibility != VISIBLE) {
            slideIn()
        }
    }

    private fun applyInfo(info: GiftAlertInfo) {
        Logger.log("LinkRoom.GiftAlertItemView", "applyInfo $info")
        tvName.text = (info.nickname)
        tvGiftName.text = "送出${info.giftName}"
        // Images reload only when the URL differs from the last shown info; after a fade-out info
        // is null, so the next alert loads both.
        if (this.info?.avatar != info.avatar) {
            ImageLoader.getInstance().load(ivAvatar, info.avatar, "user_avatar")
        }
        if (this.info?.giftAvatar != info.giftAvatar) {
            ImageLoader.getInstance().load(ivGiftAvatar, info.giftAvatar, "user_avatar")
        }
        // The next call compares against this snapshot.
        this.info = info.copy()
    }

    private fun slideIn() {
        if (slideAnim?.isRunning == true) return
        slideAnim?.cancel()
        // Keyframes run from fully off the left edge, to five offsets right, back to one offset,
        // then rest. With containerView.right of 300 and an offset of 12, translationX goes -300,
        // 60, 12, 0 over 600 ms.
        slideAnim = containerView.animate(
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -containerView.right.toFloat(), OVERSHOOT_OFFSET * 5, OVERSHOOT_OFFSET, 0f)
        ).let { slideAnim ->
            slideAnim.interpolator = INTERPOLATOR
            slideAnim.duration = SLIDE_DURATION
            slideAnim.addListener(slideInListener)
            slideAnim.start()
            slideAnim
        }
    }

    private fun fadeOut() {
        if (fadeAnim?.isRunning == true) return
        fadeAnim?.cancel()
        // Animates this view rather than containerView, so translationY and alpha stay changed
        // until the next slide-in resets them.
        fadeAnim = animate(
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, FADE_TRANSLATION_Y),
            PropertyValuesHolder.ofFloat(ALPHA, 0f)
        ).let { fadeAnim ->
            fadeAnim.interpolator = INTERPOLATOR
            fadeAnim.duration = FADE_DURATION
            fadeAnim.addListener(fadeOutListener)
            fadeAnim.start()
            fadeAnim
        }
        ViewExposureUtils.expose(this)
    }

    private fun scheduleAutoDismiss() {
        // Removing first keeps a single dismissal pending.
        HandlerUtils.removeCallbacks(dismissRunnable)
        HandlerUtils.postDelayed(dismissRunnable, AUTO_DISMISS_DURATION)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling fadeAnim runs FadeOutListener, so a detach mid-fade still hides the view and
        // clears info.
        slideAnim?.cancel()
        slideAnim = null
        fadeAnim?.cancel()
        fadeAnim = null
        // Keeps dismissRunnable from starting a fade on a detached view.
        HandlerUtils.removeCallbacks(dismissRunnable)
    }

    inner class SlideInListener : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator?) {
            super.onAnimationStart(animation)
            // Undoes what fadeOut left behind (INVISIBLE, alpha 0, shifted translationY) as the
            // slide starts, so a reused view shows in place.
            this@GiftAlertItemView.visibility = VISIBLE
            this@GiftAlertItemView.alpha = 1f
            this@GiftAlertItemView.translationY = 0f
        }

        override fun onAnimationEnd(animation: Animator) {
            // The dismissal timer starts only once the slide-in has finished.
            scheduleAutoDismiss()
        }
    }

    inner class FadeOutListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            this@GiftAlertItemView.visibility = INVISIBLE
            info = null
            completeListener?.onComplete()
        }

        /**
         * A cancelled fade is treated like a finished one: the view is hidden and info is cleared.
         */
        override fun onAnimationCancel(animation: Animator) {
            this.onAnimationEnd(animation)
            completeListener?.onComplete()
        }
    }
}
