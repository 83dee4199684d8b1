package com.evnerix.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.common.ui.BaseCustomView
import app.widget.listener.DoubleClickListener
import tv.fenlenia.jiaoyou.R

/**
 * Bottom bar holding three tab items; clicks go to mainTabCallback and play a spring scale bounce
 * on the pressed tab.
 */
class MainTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr), View.OnClickListener {

    private var homeTab: MainTabItemView? = null
    private var messageTab: MainTabItemView? = null
    private var myTab: MainTabItemView? = null
    private var scaleXAnimation: SpringAnimation? = null
    private var scaleYAnimation: SpringAnimation? = null

    override fun getLayoutId(): Int = R.layout.main_bottom_tab

    override fun initViews() {
        homeTab = findViewById<MainTabItemView>(R.id.bottom_tab_home).apply {
            setOnClickListener(this@MainTabView)
        }
        messageTab = findViewById<MainTabItemView>(R.id.bottom_tab_message).apply {
            setOnClickListener(this@MainTabView)
        }
        myTab = findViewById<MainTabItemView>(R.id.bottom_tab_my).apply {
            setOnClickListener(this@MainTabView)
        }
    }

    /**
     * Only 0, 1 and 2 change selection; any other value leaves every tab as it was. The message
     * tab hides its red dot while selected and refreshes it when another tab is chosen.
     */
    fun setTab(tab: Int) {
        when (tab) {
            0 -> {
                homeTab?.isSelected = true
                messageTab?.isSelected = false
                messageTab?.updateRedDot()
                myTab?.isSelected = false
            }
            1 -> {
                homeTab?.isSelected = false
                messageTab?.isSelected = true
                messageTab?.hideRedDot()
                myTab?.isSelected = false
            }
            2 -> {
                homeTab?.isSelected = false
                messageTab?.isSelected = false
                messageTab?.updateRedDot()
                myTab?.isSelected = true
            }
        }
    }

    fun setIMNumber(number: Int) {
        messageTab?.setRedDotNum(number)
    }

    fun setMessageDoubleClickListener(listener: DoubleClickListener) {
        messageTab?.setDoubleListener(listener)
    }

    /**
     * Spring settles at 1f, normal scale; damping ratio 0.5 is under 1, so the tab overshoots past
     * full size before settling.
     */
    private fun <K> createSpringAnimation(target: K, property: FloatPropertyCompat<K>): SpringAnimation {
        val animation = SpringAnimation(target, property)
        animation.setSpring(SpringForce(1f).apply {
            setStiffness(SpringForce.STIFFNESS_LOW)
            setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
        })
        return animation
    }

    private fun animateTabClick(tab: View) {
        // Cancel the previous pair first so two springs never drive scale at once when tabs are
        // tapped quickly.
        scaleXAnimation?.cancel()
        scaleYAnimation?.cancel()
        scaleXAnimation = createSpringAnimation(tab, DynamicAnimation.SCALE_X)
        scaleYAnimation = createSpringAnimation(tab, DynamicAnimation.SCALE_Y)
        // Start from 0.6 so the spring grows the tab from 60% back to 100%.
        tab.setScaleX(0.6f)
        tab.setScaleY(0.6f)
        scaleXAnimation?.start()
        scaleYAnimation?.start()
    }

    var mainTabCallback: MainTabListener? = null

    /**
     * The callback runs before the bounce, and the bounce plays even when no callback is set.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.bottom_tab_home -> mainTabCallback?.onHomeTabClick()
            R.id.bottom_tab_message -> mainTabCallback?.onMessageTabClick()
            R.id.bottom_tab_my -> mainTabCallback?.onMyTabClick()
        }
        animateTabClick(view)
    }

    /**
     * Stop running springs so they do not keep updating a view that is off the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleXAnimation?.cancel()
        scaleYAnimation?.cancel()
    }

    interface MainTabListener {
        fun onMessageTabClick()
        fun onMyTabClick()
        fun onHomeTabClick()
    }

    companion object
}
