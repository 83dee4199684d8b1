/*
 * Holds matching state. Both switches start off and video on. Start id and remaining count start
 * at zero.
 */
package app.chat.model

data class MatchingInfo(var isOpenMatching: Boolean = false,
                        var autoMatchingSwitch: Boolean = false,
                        var isVideo: Boolean = true,
                        var startId: Long = 0,
                        var residueMatchingCount: Int = 0
)
