/*
 * The regex checks shape and date ranges first. A weighted checksum over the first 17 digits then
 * selects the expected last character.
 */
package base.common.util

/** Checks of the codes a user types: the 18-character resident identity number and invite codes. */
object IdCardValidator {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"
    private val ID_PATTERN = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$")
    private val INVITE_PATTERN = Regex("^[A-Za-z0-9]{4,16}$")

    /** 18 characters, a plausible birth date and the right check character (GB 11643). */
    @JvmStatic
    fun isValidIdCard(id: String?): Boolean {
        if (id == null || !ID_PATTERN.matches(id)) return false
        // Each of the first 17 digits is multiplied by its weight; for example, a leading 1
        // contributes 7.
        val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
        // sum % 11 indexes CHECK_CODES, so a remainder of 2 expects X. A lowercase x passes
        // because it is uppercased first.
        return CHECK_CODES[sum % 11] == id[17].uppercaseChar()
    }

    @JvmStatic
    fun isValid(id: String?): Boolean = isValidIdCard(id)

    /** None (the code is optional: the base-profile page checks it for men too, with the field hidden), or 4 to 16 letters or digits. */
    @JvmStatic
    fun isValidInviteCode(code: String?): Boolean = code.isNullOrEmpty() || INVITE_PATTERN.matches(code)
}
