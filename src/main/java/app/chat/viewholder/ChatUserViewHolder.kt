/*
 * Shows a user card message with the card's name, description and avatar, and can pulse the avatar
 * with a scale animation. A pulse starts on bind in two cases. One is when GraphRunner is active
 * and the message has not yet shown its pulse; the listener is also told. The other is when the
 * message's needsPulse flag is set. Animators are kept per avatar view, and resetAvatarScale stops
 * one and restores full size.
 */
package app.chat.viewholder

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.chat.fragment.GraphRunner
import app.chat.repo.ResourceIds
import common.base.ui.DraweeUtils
import app.gift.dialog.model.ChatMessage
import app.image.ImageLoader
import app.user.UserSession
import com.facebook.drawee.view.SimpleDraweeView
import java.util.WeakHashMap

class ChatUserViewHolder(itemView: View) : BaseChatViewHolder(itemView), View.OnLongClickListener {

    /**
     * Weak keys let an avatar view leave the map once nothing else holds it, and 7 is only the
     * initial capacity.
     */
    val animators = WeakHashMap<Any?, ObjectAnimator>(7)

    var nameText: TextView? = null
    var descText: TextView? = null
    var userAvatar: SimpleDraweeView? = null

    var moreView: View? = null

    var message: ChatMessage? = null

    init {
        this.nameView = itemView.findViewById(ResourceIds.nameView)
        this.nameText = itemView.findViewById(ResourceIds.userName)
        this.descText = itemView.findViewById(ResourceIds.userDesc)

        this.userAvatar = itemView.findViewById(ResourceIds.userAvatar)
        this.avatarView = itemView.findViewById(ResourceIds.avatar)

        DraweeUtils.applyVisibility(this.avatarView, !UserSession.isLoggedIn())


        moreView = itemView.findViewById(ResourceIds.moreView)
        moreView?.setOnLongClickListener(this)
        avatarView?.setOnClickListener(this)
    }

    override fun bind(msg: ChatMessage?, position: Int) {
        super.bind(msg, position)
        this.message = msg
        msg?.let { chat ->
            val co = chat.userCard()
            co?.let {
                // Null card fields become empty strings, so a recycled row does not keep the
                // previous user's text.
                nameText?.text = it.name() ?: ""
                descText?.text = it.desc() ?: ""

                ImageLoader.getInstance().load(userAvatar, it.avatarUrl() ?: "", "user_avatar")

                if (chat.showTime) {
                    timeView?.visibility = View.VISIBLE
                    timeView?.text = chat.timeText
                } else
                    timeView?.visibility = View.GONE

                if (GraphRunner.isActive() && !chat.pulseShown) {
                    playPulseAnimation()
                    listener?.onPulse(chat)
                }

                if (chat.needsPulse()) {
                    // The flag is cleared before playing, so rebinding the same message does not
                    // pulse again for this reason.
                    chat.setNeedsPulse(false)
                    playPulseAnimation()
                }
            }
        }

        updateBase()
    }

    override fun onLongClick(v: View?): Boolean {
        val id = v?.id ?: return false
        when (id) {
            ResourceIds.moreView -> showMenu(message)
        }
        return true
    }

    override fun isLongPressEnabled(msg: ChatMessage?): Boolean {
        return true
    }

    fun playPulseAnimation() {
        val view = userAvatar
        var animator: ObjectAnimator? = animators[view]
        if (null == animator) {
            // With one value per property, the animator runs from the view's current scale down to
            // 0.8.
            animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f)
            )
        }
        // Three repeats in REVERSE mode give four 500 ms passes (in, out, in, out), so one pulse
        // takes 2000 ms and ends back at the starting scale.
        animator.repeatCount = 3
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        animators[view] = animator
    }

    fun resetAvatarScale(holder: ChatUserViewHolder) {
        val view = holder.itemView.findViewById<View>(ResourceIds.userAvatar) ?: return
        val animator = animators[view]
        if (null != animator) {
            // Cancel leaves the scale wherever the animation stopped, so both axes are set back to
            // 1 by hand.
            animator.cancel()
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }
}
