/*
 * Fills a link room's views by hand on top of the data-binding base class. Setting vm or listener
 * marks the binding dirty and requests a rebind, and executeBindings then reads the current state
 * from vm and sets the texts, the visibility and the clicks. vm's linkState is watched as local
 * field 0, the only one the constructor declares, so each state change also leads to a rebind.
 * Setting prVm does not rebind.
 */
package app.data.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.data.viewmodel.LinkRoomViewModel
import app.link.room.viewmodel.PromotionViewModel
import com.abc.LinkType
import lib.link.common.LinkListener
import tv.fenlenia.jiaoyou.R

/**
 * The data binding of a link room's layout: the other side's name, the call's state line, the
 * accept button (shown while a call waits for an answer) and the hang-up button.
 */
abstract class LinkRoomDataBinding(root: View) : ViewDataBinding(null, root, 1) {
    /**
     * Starts true so the first pending-bindings pass binds the views even before vm is set.
     */
    private var dirty = true

    var vm: LinkRoomViewModel? = null
        set(value) {
            field = value
            updateLiveDataRegistration(0, value?.linkState)
            invalidateAll()
        }
    var prVm: PromotionViewModel? = null
    var listener: LinkListener? = null
        set(value) {
            field = value
            invalidateAll()
        }

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun executeBindings() {
        dirty = false
        // The second of the pair is the current state. It is null without vm or before a call
        // starts, and null falls to the else branch below, which shows link_linked.
        val state = vm?.linkState?.value?.second
        root.findViewById<TextView>(R.id.user_nick_name)?.text = vm?.userInfo?.value?.nickname
        root.findViewById<TextView>(R.id.call_desc)?.setText(when (state) {
            LinkType.TYPE_LINK_CALL -> R.string.link_calling
            LinkType.TYPE_LINK_WAIT_ANSWER -> R.string.link_wait_answer
            LinkType.TYPE_LINK_LINKING -> R.string.link_linking
            LinkType.TYPE_LINK_QUIT -> R.string.link_quit
            else -> R.string.link_linked
        })
        root.findViewById<View>(R.id.accept_layout)?.apply {
            visibility = if (state == LinkType.TYPE_LINK_WAIT_ANSWER) View.VISIBLE else View.GONE
            // The click lambdas read listener when tapped, so a listener set after binding still
            // gets the clicks.
            setOnClickListener { listener?.onAccept() }
        }
        root.findViewById<View>(R.id.hang_up)?.setOnClickListener { listener?.onHangUp() }
    }
}
