package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.altaza.base.CustomConstraint
import tv.fenlenia.jiaoyou.R

class StreamMainTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomConstraint(context, attrs, defStyleAttr), View.OnClickListener {

    companion object

    var scaleXAnimation: SpringAnimation? = null
    var scaleYAnimation: SpringAnimation? = null
    var mainTabCallback: MainTabCallback? = null

    var orderTab: StreamMainTabItemView? = null
    var messageTab: StreamMainTabItemView? = null
    var myTab: StreamMainTabItemView? = null

    interface MainTabCallback {
        fun onOrderTab()
        fun onMessageTab()
        fun onMyTab()
    }

    /**
     * All three tabs share this listener, and onClick routes by view id.
     */
    override fun onLayoutInflated() {
        orderTab = findViewById<StreamMainTabItemView>(R.id.tab_order)
        orderTab?.setOnClickListener(this)
        messageTab = findViewById<StreamMainTabItemView>(R.id.tab_message)
        messageTab?.setOnClickListener(this)
        myTab = findViewById<StreamMainTabItemView>(R.id.tab_my)
        myTab?.setOnClickListener(this)
    }

    /**
     * Spring rests at 1f, meaning full scale. Low stiffness with medium bounce gives a slow
     * overshoot.
     */
    fun <K> createSpringAnimation(view: K, property: FloatPropertyCompat<K>): SpringAnimation {
        return SpringAnimation(view, property).setSpring(SpringForce(1f).apply {
            stiffness = SpringForce.STIFFNESS_LOW
            dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
        })
    }

    fun playClickAnimation(v: View) {
        // Cancels the previous springs so an unfinished bounce on an earlier tab doesn't keep
        // running alongside the new one.
        scaleXAnimation?.cancel()
        scaleYAnimation?.cancel()

        scaleXAnimation = createSpringAnimation(v, DynamicAnimation.SCALE_X)
        scaleYAnimation = createSpringAnimation(v, DynamicAnimation.SCALE_Y)

        // Start shrunk so the springs bounce the tab back to full size
        v.scaleX = 0.6f
        v.scaleY = 0.6f

        scaleXAnimation?.start()
        scaleYAnimation?.start()
    }
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.tab_order -> {
                mainTabCallback?.onOrderTab()
            }
            R.id.tab_message -> {
                mainTabCallback?.onMessageTab()
            }
            R.id.tab_my -> {
                mainTabCallback?.onMyTab()
            }
        }
        // Plays for every clicked view, after the callback has run.
        playClickAnimation(v)
    }

    override fun getLayoutId(): Int {
        return R.layout.stream_main_bottom_tab
    }

    /**
     * Stops the springs so they don't keep updating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleXAnimation?.cancel()
        scaleYAnimation?.cancel()
    }

    /**
     * 0 or below clears the dot, and above 99 is capped by setRedDotNum.
     */
    fun setIMNumber(num: Int) {
        messageTab?.setRedDotNum(num)
    }

    fun setMessageDoubleClickListener(listener: StreamMainTabItemView.DoubleTapListener) {
        messageTab?.doubleListener = listener
    }

    /**
     * 0 = order, 1 = message, 2 = my; any other value changes nothing. Selecting the message tab
     * hides its dot, and other tabs restore it from hasRedDot.
     */
    fun setTab(type: Int) {
        when (type) {
            0 -> {
                orderTab?.isSelected = true
                messageTab?.isSelected = false
                messageTab?.updateRedDotVisibility()
                myTab?.isSelected = false
            }
            1 -> {
                orderTab?.isSelected = false
                messageTab?.isSelected = true
                messageTab?.hideRedDot()
                myTab?.isSelected = false
            }
            2 -> {
                orderTab?.isSelected = false
                messageTab?.isSelected = false
                messageTab?.updateRedDotVisibility()
                myTab?.isSelected = true
            }
        }
    }
}
