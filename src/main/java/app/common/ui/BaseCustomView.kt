/*
 * A base for compound views: the parent class's inflation hook calls initViews, so a subclass only
 * supplies a layout and binds its children.
 */
package app.common.ui

import android.content.Context
import android.util.AttributeSet
import com.altaza.base.CustomConstraint

/** A view made of its own layout ([getLayoutId]); [initViews] looks up the children once it is inflated. */
abstract class BaseCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomConstraint(context, attrs, defStyleAttr) {

    abstract fun initViews()

    override fun onLayoutInflated() = initViews()
}
