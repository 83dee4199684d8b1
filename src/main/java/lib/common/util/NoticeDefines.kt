/*
 * A static accessor, callable from Java, for the id that EventIds.identityCardVerified returns.
 */
package lib.common.util

import base.common.util.EventIds

/** Notice ids the verification screens post: 23 is "the ID card (real name) is verified" (EventIds.identityCardVerified). */
object NoticeDefines {
    @JvmStatic
    fun getID23(): Int = EventIds.identityCardVerified()
}
