/*
 * Converts the message enums to and from their ordinal integers, so any stored number depends on
 * the declaration order of MsgSubType and MsgEarningsStatus, and reordering their constants
 * changes what a stored value maps back to.
 */
package app.im.message

import com.altaza.imchat.bean.MsgEarningsStatus
import com.altaza.imchat.bean.MsgSubType

object MsgEnumConverter {

    @JvmStatic
    fun subTypeToInt(type: MsgSubType): Int {
        return type.ordinal
    }

    @JvmStatic
    fun intToSubType(integer: Int?): MsgSubType? {
        return if (integer == null) {
            null
        } else {
            // A null input yields null; an integer outside 0 until values().size throws
            // ArrayIndexOutOfBoundsException.
            MsgSubType.values()[integer]
        }
    }

    @JvmStatic
    fun intToEarningsStatus(integer: Int?): MsgEarningsStatus? {
        return if (integer == null) {
            null
        } else {
            MsgEarningsStatus.values()[integer]
        }
    }

    @JvmStatic
    fun earningsStatusToInt(type: MsgEarningsStatus): Int? {
        return type.ordinal
    }
}
