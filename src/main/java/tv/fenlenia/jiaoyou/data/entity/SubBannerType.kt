/*
 * Maps integer type codes 0 to 3 to four banner kinds.
 */
package tv.fenlenia.jiaoyou.data.entity

enum class SubBannerType(val type: Int) {
    VIDEO_PAIR(0),
    VOICE_PAIR(1),
    MARGINAL_PAIR(2),
    BEAUTY_AREA(3)   ;

    companion object {
        /**
         * Unknown codes fall back to MARGINAL_PAIR, so fromType(9) returns the same as
         * fromType(2).
         */
        fun fromType(type: Int): SubBannerType {
            return when (type) {
                VIDEO_PAIR.type -> VIDEO_PAIR
                VOICE_PAIR.type -> VOICE_PAIR
                MARGINAL_PAIR.type -> MARGINAL_PAIR
                BEAUTY_AREA.type -> BEAUTY_AREA
                else -> MARGINAL_PAIR
            }
        }
    }
}
