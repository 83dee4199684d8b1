/*
 * A settings-style row that inflates view_me_item and fills its icon, label and detail text from
 * MeBtnItemView XML attributes, with setters to change the detail text later.
 */
package com.evnerix.main.profile.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import tv.fenlenia.jiaoyou.R.styleable as ViewStyleables

import tv.fenlenia.jiaoyou.R

class MeBtnItemView : ConstraintLayout {

    private var iconView: ImageView? = null
    private var descView: TextView? = null
    private var detailView: TextView? = null

    /**
     * Swapping this reference redirects setDetailText and setDetailTextColor to another TextView.
     */
    fun getMBtnDetail(): TextView? {
        return detailView
    }

    fun setMBtnDetail(detailView: TextView?) {
        this.detailView = detailView
    }

    /**
     * Missing attributes fall back to a bg_white background, no icon (resource 0 is skipped) and
     * gray detail text, and the layout's own detail text is kept when meLabelDetail is absent. The
     * typed array is recycled before inflating, since every value was already copied into locals.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.MeBtnItemView, defStyleAttr, 0)
        val viewBg = typedArray.getResourceId(ViewStyleables.MeBtnItemView_meViewBg, R.drawable.bg_white)
        val iconRes = typedArray.getResourceId(ViewStyleables.MeBtnItemView_meIcon, 0)
        val desc = typedArray.getString(ViewStyleables.MeBtnItemView_meLabel)
        val detail = typedArray.getString(ViewStyleables.MeBtnItemView_meLabelDetail)
        val detailColor = typedArray.getColor(ViewStyleables.MeBtnItemView_meLabelDetailColor, ResourcesCompat.getColor(resources, R.color.color_gray_999999, null))
        typedArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.view_me_item, this, true)
        background = ResourcesCompat.getDrawable(resources, viewBg, null)

        iconView = findViewById(R.id.iv_my_btn_item)
        if (iconRes != 0) {
            iconView?.setImageResource(iconRes)
        }

        descView = findViewById(R.id.tv_my_btn_desc)
        descView?.text = desc

        detailView = findViewById(R.id.tv_goto_detail_info)
        detailView?.setTextColor(detailColor)
        detail?.let {
            detailView?.text = it
        }
    }

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setDetailText(text: String) {
        detailView?.text = text
    }

    fun setDetailTextColor(color: Int) {
        detailView?.setTextColor(color)
    }
}
