/*
 * Checks IdCardValidator.isValidIdCard on one valid number, the same number with a lowercase check
 * character, two one-character changes and null.
 */
package base.common.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IdCardCheckTest {

    @Test
    fun theCheckCharacterMustMatch() {
        assertTrue(IdCardValidator.isValidIdCard("11010519491231002X"))
        assertTrue(IdCardValidator.isValidIdCard("11010519491231002x"))
        assertFalse(IdCardValidator.isValidIdCard("110105194912310021"))
        assertFalse(IdCardValidator.isValidIdCard("11010519491331002X"))
        // null gives false rather than an exception.
        assertFalse(IdCardValidator.isValidIdCard(null))
    }
}
