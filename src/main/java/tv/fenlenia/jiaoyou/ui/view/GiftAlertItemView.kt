/*
 * Shows one gift notice at a time. show() fills in the sender and gift text and images, then, if
 * the view is not already VISIBLE, slides the inner container in from the left with an overshoot.
 * When the slide ends, a runnable is posted that fades and lowers the whole view after
 * autoHideDelayMs. When the fade ends, the view is hidden, msgInfo is cleared and completeListener
 * is told. The two animator fields and the pending runnable are the shared state, and
 * onDetachedFromWindow tears all three down.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView

import app.chat.model.GiftChatMsgConverter
import app.media.save.HandlerUtils
import app.chat.repo.ViewUtils
import app.anim.view.helper.AnimatorHelper
import app.common.util.LogUtils
import app.media.listener.CompleteListener
import app.media.display.DisplayUtils
import app.image.ImageLoader

import tv.fenlenia.jiaoyou.R

class GiftAlertItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val slideDurationMs = 600L // 滑入动画时长 600ms
    private val autoHideDelayMs = 3000L // 3秒后自动隐藏
    private val slideOffsetY = DisplayUtils.dpToPx(20f) // 向下滑出动画的 Y 轴偏移量
    private val bounceDistance = DisplayUtils.dpToPx(4f) // 回弹效果的距离
    private val fadeDurationMs = 300L // 渐隐动画时长 300ms
    val interpolator = AccelerateInterpolator() // 加速插值器

    /**
     * These are bound in bindViews from the inflated layout, so they are usable once init has run.
     */
    lateinit var tvName: TextView
    lateinit var ivAvatar: SimpleDraweeView
    lateinit var tvGiftName: TextView
    lateinit var ivGiftAvatar: SimpleDraweeView
    lateinit var containerView: ConstraintLayout // 内容容器视图
    var slideAnimator: ValueAnimator? = null // 滑入动画
    var fadeAnimator: ValueAnimator? = null // 渐隐动画

    var completeListener: CompleteListener? = null

    /**
     * Holds the last applied message. applyInfo compares against it to skip reloading unchanged
     * images, and the fade's end sets it back to null so the next message reloads both images.
     */
    private var msgInfo: GiftChatMsgConverter? = null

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

    // 滑入动画监听器
    private val slideInListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // These reset this view's alpha and translationY, which fadeOut leaves at 0 and
            // slideOffsetY, so a view hidden by an earlier fade reappears in place.
            visibility = VISIBLE
            alpha = 1f
            translationY = 0f
        }

        override fun onAnimationEnd(animator: Animator) {
            // 滑入动画结束后，开始计时自动隐藏
            scheduleAutoHide()
        }
    }

    // 渐隐动画监听器
    private val fadeOutListener = object : AnimatorListenerAdapter() {
        // INVISIBLE, not VISIBLE, is what lets the next show() call start a new slide.
        override fun onAnimationEnd(animator: Animator) {
            visibility = INVISIBLE
            msgInfo = null
            completeListener?.onComplete()
        }

        override fun onAnimationCancel(animation: Animator) {
            onAnimationEnd(animation)
            completeListener?.onComplete()
        }
    }

    fun applyInfo(msg: GiftChatMsgConverter) {
        LogUtils.log("LinkRoom.GiftAlertItemView", "applyInfo $msg")

        tvName.text = msg.senderName
        tvGiftName.text = "送出" + msg.giftName

        // 避免重复加载
        if (msgInfo?.senderAvatar != msg.senderAvatar) {
            ImageLoader.getInstance().loadImage(ivAvatar, msg.senderAvatar, "user_avatar")
        }
        if (msgInfo?.icon != msg.icon) {
            ImageLoader.getInstance().loadImage(ivGiftAvatar, msg.icon, "user_avatar")
        }

        msgInfo = msg.copy()
    }

    fun show(msg: GiftChatMsgConverter?) {
        if (msg == null) return
        applyInfo(msg)

        // If a notice is already on screen, only its content changes. No new slide starts, and the
        // pending hide keeps its original timing.
        val isVisible = visibility == VISIBLE
        if (isVisible) {
            return
        }

        slideIn()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling a running animator also reaches its end callbacks, so the slide's end may
        // post autoHideRunnable again. Removing callbacks only after both cancels keeps that
        // runnable from outliving the detach.
        slideAnimator?.cancel()
        slideAnimator = null
        fadeAnimator?.cancel()
        fadeAnimator = null

        // 移除待执行的自动隐藏任务
        HandlerUtils.removeCallbacks(autoHideRunnable)
    }

    private fun slideIn() {
        if (slideAnimator?.isRunning == true) {
            return //不允许背打断
        }

        slideAnimator?.cancel()

        // Starting at -containerView.right puts the container's right edge at the parent's left
        // edge. For example, with right = 300 px it starts at -300, overshoots to 5 ×
        // bounceDistance, eases back to bounceDistance, then settles at 0.
        slideAnimator = AnimatorHelper.animate(containerView,
            PropertyValuesHolder.ofFloat(TRANSLATION_X, 
                -containerView.right.toFloat(),
                5 * bounceDistance, // 反弹，水平缩进
                bounceDistance, // 再次反弹
                0f // 归位
            ),
        ).apply {
            interpolator = this@GiftAlertItemView.interpolator
            duration = this@GiftAlertItemView.slideDurationMs
            addListener(slideInListener)
            start()
        }
    }

    // 自动隐藏动画 Runnable
    private val autoHideRunnable = Runnable {
        // 开始向下滑出和渐隐动画
        fadeOut()
    }

    /**
     * Unlike slideIn, this animates the whole view rather than containerView. The isRunning guard
     * keeps a second trigger from restarting a fade that is already in progress.
     */
    private fun fadeOut() {
        if (fadeAnimator?.isRunning == true) {
            return
        }

        // 取消之前的动画
        fadeAnimator?.cancel()

        // 向下滑出和渐隐动画
        fadeAnimator = AnimatorHelper.animate(this,
            PropertyValuesHolder.ofFloat(TRANSLATION_Y, slideOffsetY),
            PropertyValuesHolder.ofFloat(ALPHA, 0f)
        ).apply {
            interpolator = this@GiftAlertItemView.interpolator
            duration = this@GiftAlertItemView.fadeDurationMs
            addListener(fadeOutListener)
            start()
        }

        ViewUtils.refresh(this)
    }

    private fun scheduleAutoHide() {
        // Removing the runnable first leaves at most one hide pending, so each finished slide
        // restarts the full delay.
        HandlerUtils.removeCallbacks(autoHideRunnable)
        HandlerUtils.postDelayed(autoHideRunnable, autoHideDelayMs)
    }
}
