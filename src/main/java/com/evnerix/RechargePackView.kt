/*
 * A tappable pack cell. setValue() binds the goods and shows the view. A click flips the View's
 * selected state and tells the OnCheckListener the new state along with the view and goods.
 * setChecked() changes the state without any callback, so only taps reach the listener.
 */
package com.evnerix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.order.recharge.RechargeGoods
import tv.fenlenia.jiaoyou.R

/**
 * One recharge pack on the recharge page: its coins and its price (in hundredths). A tap checks it
 * (or unchecks it when it is checked) and tells the page.
 */
class RechargePackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnCheckListener {
        /**
         * isChecked is the state after the tap.
         */
        fun onCheck(isChecked: Boolean, pack: View, packItem: RechargeGoods)
    }

    private val coinView: TextView
    private val priceView: TextView
    private var listener: OnCheckListener? = null
    var goods: RechargeGoods? = null
        private set

    init {
        // Inflated with this view as parent and attached, so the layout's views sit inside this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_recharge_pack, this)
        coinView = findViewById(R.id.tv_pack_coin)
        priceView = findViewById(R.id.tv_pack_price)
        setOnClickListener {
            // Before setValue() a tap does nothing: no toggle and no callback.
            val item = goods ?: return@setOnClickListener
            setChecked(!isSelected)
            listener?.onCheck(isSelected, this, item)
        }
    }

    fun setOnCheckListener(listener: OnCheckListener?) {
        this.listener = listener
    }

    fun setValue(item: RechargeGoods) {
        goods = item
        visibility = VISIBLE
        coinView.text = item.coinAmount.toString()
        // price is in hundredths, so 1999 becomes 19.99 for the pay_price format.
        priceView.text = resources.getString(R.string.pay_price, item.price.toFloat() / 100)
    }

    fun setChecked(checked: Boolean) {
        // Uses the View's selected state, which the click handler reads back to decide the toggle.
        isSelected = checked
    }
}
