/*
 * Wraps the stream_link_room layout in the shared link-room binding. inflate hands bind whatever
 * LayoutInflater returns, and that is the parent itself when a parent is given and attachToParent
 * is true.
 */
package app.data.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.fenlenia.jiaoyou.R

/** The data binding of the anchor's link room (layout stream_link_room). */
class StreamLinkRoomBinding private constructor(root: View) : LinkRoomDataBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = StreamLinkRoomBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.stream_link_room, parent, attachToParent))
    }
}
