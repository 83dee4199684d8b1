/*
 * Shows a looping frame animation for a load-more cell and runs it only while the view is attached
 * to a window.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import tv.fenlenia.jiaoyou.R

/**
 * 加载更多
 */
class LoadMoreView(
    context: Context, val attrs: AttributeSet?, val defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var loadingImage: ImageView? = null
    private var loadingAnimation: AnimationDrawable? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.common_cell_load_more_view, this)
        loadingImage = findViewById(R.id.img_loading)
        loadingImage!!.setBackgroundResource(R.drawable.page_loading_anim)
        // The cast throws ClassCastException if page_loading_anim is not a frame-animation
        // drawable; the animation is only kept here and started later.
        loadingAnimation = loadingImage!!.background as AnimationDrawable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starting here and stopping on detach keeps frames from running while the view is not in
        // a window.
        loadingAnimation?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingAnimation?.stop()
    }
}
