/*
 * Exposes a SelectInfo's type under two more names, a property and a function, each returning it
 * unchanged.
 */
package app.zenrario.fragment

import app.chat2.SelectPopup
import com.abc.imchatui.Constant.MsgRankType

/** The names the message lists' sort menus read a choice's order or action under (its [SelectPopup.SelectInfo.type]). */
val SelectPopup.SelectInfo.rankType: MsgRankType
    get() = type

fun SelectPopup.SelectInfo.type(): MsgRankType = type
