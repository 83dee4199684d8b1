/*
 * Each message enum is stored as an int and read back as the same constant, and a null stored
 * value reads back as null. An int past the last ordinal throws instead of mapping to a default.
 */
package app.im.message

import com.altaza.imchat.bean.MsgEarningsStatus
import com.altaza.imchat.bean.MsgSubType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The stored form of the message enums: their ordinal, and back. */
class MsgEnumConverterTest {

    @Test
    fun enumsGoToTheirOrdinalAndBack() {
        for (type in MsgSubType.values()) {
            assertEquals(type, MsgEnumConverter.intToSubType(MsgEnumConverter.subTypeToInt(type)))
        }
        for (status in MsgEarningsStatus.values()) {
            assertEquals(status, MsgEnumConverter.intToEarningsStatus(MsgEnumConverter.earningsStatusToInt(status)))
        }
        assertNull(MsgEnumConverter.intToSubType(null))
    }

    @Test(expected = ArrayIndexOutOfBoundsException::class)
    fun anUnknownStoredValueThrows() {
        // values().size is one past the highest ordinal. With, say, four statuses the lookup index
        // is 4, which falls outside the values array.
        MsgEnumConverter.intToEarningsStatus(MsgEarningsStatus.values().size)
    }
}
