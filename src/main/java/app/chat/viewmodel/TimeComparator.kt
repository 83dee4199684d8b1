/*
 * Orders chat messages by dataTime, so sorting puts the earliest first.
 */
package app.chat.viewmodel

import app.im.message.ChatMessageBean

internal class TimeComparator : Comparator<ChatMessageBean> {
    override fun compare(o1: ChatMessageBean, o2: ChatMessageBean): Int {
        return compareValues(o1.dataTime, o2.dataTime)
    }
}
