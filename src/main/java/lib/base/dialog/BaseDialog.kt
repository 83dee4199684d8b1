package lib.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.dialog.BaseDialog as FragmentBaseDialog

/**
 * A plain dialog on its own layout: [layoutId] is set when the dialog is created (first shown),
 * then [setupWindow] and [initViews] run. Views that subclasses register with
 * `setOnClickListener(this)` reach [onClick]. (The DialogFragment kind is [FragmentBaseDialog].)
 */
abstract class BaseDialog(context: Context) : android.app.Dialog(context), View.OnClickListener {

    abstract fun layoutId(): Int

    abstract fun initViews()

    open fun setupWindow(context: Context?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        setupWindow(context)
        initViews()
    }

    override fun onClick(view: View?) {}
}
