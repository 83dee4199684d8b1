package lib.common.util

import base.common.util.EventIds

/** Notice ids the verification screens post: 23 is "the real name is verified" (EventIds.realNameVerified). */
object NoticeDefines {
    @JvmStatic
    fun getID23(): Int = EventIds.realNameVerified()
}
