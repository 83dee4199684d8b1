/*
 * Holds the panel state that the supporter layout reads and writes (current index, flags and
 * heights) and forces its own height to the larger of the keyboard height and the maximum. It
 * starts hidden, and setIndex picks which child shows.
 */
package com.altaza.keybroad.keybroadlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.base.keybroad.KeyBroadUtil
import app.base.keybroad.KeyIconInfo

/**
 * The panel area under the chat input bar (emoji, voice, gift ...): one child panel a time, shown
 * at the soft keyboard's last height so that switching between keyboard and panel keeps the bar
 * in place. [KeyBroadMatchingSupporterLayout] drives it.
 */
class KeyBroadLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val panels = HashMap<Int, KeyIconInfo>()
    private var index = -1
    private var hide = true
    private var keyboardShowing = false
    private var onClickToVisible = false
    /**
     * Holds a default value until updateKeyBroadHeight reports a measured keyboard.
     */
    private var keyBroadHeight = KeyBroadUtil.getDefaultKeyBroadHeight()
    private var maxHeight = 0

    init {
        visibility = GONE
    }

    fun getIndex(): Int = index

    /** Shows the child panel at [index] and hides the others. */
    fun setIndex(index: Int) {
        this.index = index
        // An index with no matching child, such as the initial -1, hides every child.
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == index) VISIBLE else GONE
    }

    fun isHide(): Boolean = hide

    fun setHide(hide: Boolean) {
        this.hide = hide
    }

    fun setKeyboardShowing(showing: Boolean) {
        keyboardShowing = showing
    }

    fun isOnClickToVisible(): Boolean = onClickToVisible

    fun setOnClickToVisible(visible: Boolean) {
        onClickToVisible = visible
    }

    fun getKeyBroadHeight(): Int = keyBroadHeight

    /** The soft keyboard was measured at [height]: the panels take that height. */
    fun updateKeyBroadHeight(height: Int) {
        // Zero or negative heights are ignored, so a closed keyboard never shrinks the panels, and
        // an unchanged height skips a needless relayout.
        if (height > 0 && height != keyBroadHeight) {
            keyBroadHeight = height
            requestLayout()
        }
    }

    fun getMaxHeight(): Int = maxHeight

    fun setMaxHeightValue(height: Int) {
        maxHeight = height
    }

    /** The height the panel area takes when shown. */
    fun getABSHeight(): Int = maxOf(keyBroadHeight, maxHeight)

    fun registerPanel(index: Int, info: KeyIconInfo) {
        // One entry per index; registering the same index again replaces the earlier entry.
        panels[index] = info
    }

    /** The height a panel asks for in its layout, 0 where it fits itself to the area. */
    fun getPanelHeight(info: KeyIconInfo): Int = maxOf(info.panelView.layoutParams?.height ?: 0, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width passes through, but the height is forced to exactly getABSHeight whatever the
        // parent offers: a keyboard of 800 px with a maximum of 0 gives 800, and a maximum of 900
        // gives 900.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getABSHeight(), MeasureSpec.EXACTLY))
    }
}
