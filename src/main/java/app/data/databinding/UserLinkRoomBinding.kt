/*
 * Wraps the user_link_room layout in the shared link-room binding. inflate passes bind the view
 * LayoutInflater returns, which is the given parent when attachToParent is true and a parent is
 * given.
 */
package app.data.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.fenlenia.jiaoyou.R

/** The data binding of the user's link room (layout user_link_room). */
class UserLinkRoomBinding private constructor(root: View) : LinkRoomDataBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = UserLinkRoomBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.user_link_room, parent, attachToParent))
    }
}
