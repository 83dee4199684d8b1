/*
 * Builds one bottom-tab item. The constructor copies the icon and label from XML attributes into
 * the inflated views, hides the red-dot badge, and sets up a gesture detector that reports double
 * taps. setRedDotNum stores whether there is anything to show in hasRedDot and writes a capped
 * count. Selection state decides whether the badge appears at that moment, and
 * updateRedDotVisibility can show it again later from the stored flag.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.media.save.StringUtil
import com.altaza.base.CustomConstraint
import tv.fenlenia.jiaoyou.R

open class StreamMainTabItemView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0): CustomConstraint(context, attrs, defStyleAttr) {

    var iconView: ImageView? = null
    var nameView: TextView? = null
    var redDotView: TextView? = null
    /**
     * Receives this view on each double tap; when left null, a double tap does nothing extra.
     */
    var doubleListener: DoubleTapListener? = null
    //是否有红点
    var hasRedDot = false

    interface DoubleTapListener {
        fun onDoubleTap(v: View)
    }

    override fun onLayoutInflated() {
    }

    override fun getLayoutId(): Int {
        return R.layout.stream_main_bottom_tab_item
    }

    private lateinit var gestureDetector: GestureDetector

    init {
        // The findViewById lookups need the layout from getLayoutId to be in the tree already;
        // otherwise each one gives null and its ?.let block is skipped.
        initAttributes()

        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    doubleListener?.apply {
                        this.onDoubleTap(this@StreamMainTabItemView)
                    }
                    return true
                }

                override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    return true
                }
            }
        )
    }

    @SuppressLint("SuspiciousIndentation")
    fun initAttributes() {
        var array = context.obtainStyledAttributes(attrs, R.styleable.MainItemView, defStyleAttr, 0)
        // The icon defaults to -1 when unset; the name is null when unset.
        var iconId = array.getResourceId(R.styleable.MainItemView_itemIcon, -1)
        var nameString = array.getString(R.styleable.MainItemView_itemName)
        array.recycle()
        iconView = findViewById<ImageView>(R.id.img_tab_icon)
        iconView?.let {
            it.setImageResource(iconId)
        }
        nameView = findViewById<TextView>(R.id.tv_tab_name)
        nameView?. let {
            it.setText(nameString)
        }
        redDotView = findViewById<TextView>(R.id.tv_reddot_num)
        redDotView?.let {
            // The badge starts as GONE, so it takes no space, but hideRedDot later uses INVISIBLE,
            // which keeps its space.
            it.visibility = View.GONE
        }
    }

    fun hideRedDot() {
        redDotView?.visibility = View.INVISIBLE
    }

    fun updateRedDotVisibility() {
        if (hasRedDot) {
            redDotView?.visibility = View.VISIBLE
        } else {
            hideRedDot()
        }
    }

    fun setRedDotNum(num: Int) {
        if (num <= 0) {
            hasRedDot = false
            hideRedDot()
        } else {
            hasRedDot = true
            // On a selected tab the text is still updated but visibility is left alone, so
            // setRedDotNum(5) stores "5" without showing it.
            if (!isSelected) {
                redDotView?.visibility = View.VISIBLE
            }
            // A count of 150 shows the fixed max string resource, while 99 shows "99".
            if (num > 99) {
                redDotView?.text = StringUtil.getString(R.string.main_tab_reddot_num_max)
            } else {
                redDotView?.text = "$num"
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            nameView?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_333333))
        } else {
            nameView?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_999999))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result is ignored and super's value is returned, so normal click handling
        // still runs beside double-tap detection.
        gestureDetector.onTouchEvent(event)

        return super.onTouchEvent(event)
    }
}
