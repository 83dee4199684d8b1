/*
 * Compares chat messages by dataTime, the same ordering as TimeComparator: earliest first.
 */
package app.chat.viewmodel

import app.im.message.ChatMessageBean

internal class TimeSortComparator : Comparator<ChatMessageBean> {
    override fun compare(o1: ChatMessageBean, o2: ChatMessageBean): Int {
        return compareValues(o1.dataTime, o2.dataTime)
    }
}
