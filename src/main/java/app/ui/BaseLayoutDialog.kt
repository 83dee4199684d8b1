/*
 * A dialog base that does all of its layout setup at construction rather than in onCreate.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import tv.fenlenia.jiaoyou.R

/**
 * A centred dialog on its layout ([getLayoutId]); the layout is set and [initViews] runs when it is made,
 * so texts can be set before it is shown. Subclasses handle their clicks in [onClick].
 */
abstract class BaseLayoutDialog(context: Context, theme: Int = R.style.dialog_center) :
    AppCompatDialog(context, theme), View.OnClickListener {

    /**
     * This runs in the constructor, before a subclass's own fields are initialised, so getLayoutId
     * and initViews must not rely on them.
     */
    init {
        setContentView(getLayoutId())
        initViews()
    }

    abstract fun getLayoutId(): Int

    open fun initViews() {
    }

    /**
     * Empty by default, so subclasses that register no clicks need not override it.
     */
    override fun onClick(v: View?) {
    }
}
