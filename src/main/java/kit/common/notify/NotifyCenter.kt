package kit.common.notify

import base.common.event.EventCenter

/** The pages' notifications travel through the app's EventCenter; a listener here names its handler onNotify. */
object NotifyCenter {
    interface Listener<A, B> : EventCenter.Listener<A, B> {
        fun onNotify(receiveType: Int, value1: A?, value2: B?)

        override fun onEvent(type: Int, data1: A?, data2: B?) = onNotify(type, data1, data2)
    }

    @JvmStatic
    fun getInstance(): EventCenter = EventCenter.getInstance()
}
