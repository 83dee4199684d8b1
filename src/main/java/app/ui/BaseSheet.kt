/*
 * Sets up a bottom sheet in two stages. The layout and the close button are set at construction.
 * The window's gravity and size are set in onCreate, which runs when the sheet is first shown.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import tv.fenlenia.jiaoyou.R

/**
 * A dialog that slides up from the bottom, full width. Its layout ([getLayoutId]) is set and [initViews]
 * runs when it is made, so a builder can fill the views before it is shown; a view with id iv_close
 * closes it.
 */
abstract class BaseSheet(context: Context, theme: Int = R.style.dialog_bottom) :
    AppCompatDialog(context, theme), View.OnClickListener {

    /**
     * This runs before subclass field initialisers, so an override of initViews that touches those
     * fields sees them unset.
     */
    init {
        setContentView(getLayoutId())
        initViews()
    }

    abstract fun getLayoutId(): Int

    /**
     * Overrides should call super, or the close button gets no listener.
     */
    open fun initViews() {
        findViewById<View>(R.id.iv_close)?.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window gets full width and a height that wraps its content; with no window, the
        // theme's sizing stays.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_close) {
            dismiss()
        }
    }
}
