/*
 * Wraps an already inflated call-screen root in a binding that has nothing to bind. Every
 * ViewDataBinding hook reports no variables, no field changes and no pending work, so
 * executePendingBindings does nothing.
 */
package tv.fenlenia.jiaoyou.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.live.viewmodel.AnchorLinkViewModel

/** The data binding of the anchor's call screen (layout activity_anchor_link): it holds the view model and binds none of it. */
class ActivityAnchorLinkBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    private var viewModel: AnchorLinkViewModel? = null

    fun setViewModel(viewModel: AnchorLinkViewModel?) {
        this.viewModel = viewModel
    }

    init {
        // Stores this binding on the root view as its data-binding tag.
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        /**
         * Each call wraps the view in a new binding rather than reusing one already tagged on it.
         */
        @JvmStatic
        fun bind(view: View) = ActivityAnchorLinkBinding(view)
    }
}
