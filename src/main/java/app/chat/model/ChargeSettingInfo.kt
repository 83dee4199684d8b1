/*
 * Holds a user's charge settings: today's and yesterday's counter state, the current message,
 * video and audio prices, the price options offered for each, and a display style. Callers read
 * and assign the properties directly. Equality, hashing and the text form cover all nine values,
 * and getDisplayStyleCode turns the style into an integer.
 */
package app.chat.model

import com.velneria.anchor.`Client$PriceSetInfoRes`.PriceOption
import tv.fenlenia.jiaoyou.data.entity.ChargeDisplayStyle

class ChargeSettingInfo(
    var videoLevelDetailToday: CounterState? = null,
    var videoLevelDetailYesterday: CounterState? = null,
    var msgPrice: Long = 0,
    var videoPrice: Long = 0,
    var audioPrice: Long = 0,
    var videoPriceOptions: List<PriceOption> = emptyList(),
    var audioPriceOptions: List<PriceOption> = emptyList(),
    var msgPriceOptions: List<PriceOption> = emptyList(),
    var displayStyle: ChargeDisplayStyle = ChargeDisplayStyle.DISPLAY_STYLE_V1//显示样式
) {

    /**
     * Maps the style to a number. DISPLAY_STYLE_V2 gives 2, while V1 and any other style give 1,
     * so the result is only ever 1 or 2.
     */
    fun getDisplayStyleCode(): Int {
        return when (displayStyle) {
            ChargeDisplayStyle.DISPLAY_STYLE_V2 -> 2
            else -> 1
        }
    }

    /**
     * Two instances are equal only when all nine properties match. The option lists match when
     * they hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargeSettingInfo) return false

        if (videoLevelDetailToday != other.videoLevelDetailToday) return false
        if (videoLevelDetailYesterday != other.videoLevelDetailYesterday) return false
        if (msgPrice != other.msgPrice) return false
        if (videoPrice != other.videoPrice) return false
        if (audioPrice != other.audioPrice) return false
        if (videoPriceOptions != other.videoPriceOptions) return false
        if (audioPriceOptions != other.audioPriceOptions) return false
        if (msgPriceOptions != other.msgPriceOptions) return false
        if (displayStyle != other.displayStyle) return false

        return true
    }

    /**
     * Combines the same nine properties as equals, multiplying by 31 at each step and counting a
     * null counter state as 0. Every property is a var, so changing one after the object is stored
     * in a hash set or used as a map key leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = videoLevelDetailToday?.hashCode() ?: 0
        result = 31 * result + (videoLevelDetailYesterday?.hashCode() ?: 0)
        result = 31 * result + msgPrice.hashCode()
        result = 31 * result + videoPrice.hashCode()
        result = 31 * result + audioPrice.hashCode()
        result = 31 * result + videoPriceOptions.hashCode()
        result = 31 * result + audioPriceOptions.hashCode()
        result = 31 * result + msgPriceOptions.hashCode()
        result = 31 * result + displayStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChargeSettingInfo(videoLevelDetailToday=$videoLevelDetailToday, videoLevelDetailYesterday=$videoLevelDetailYesterday, msgPrice=$msgPrice, videoPrice=$videoPrice, audioPrice=$audioPrice, videoPriceOptions=$videoPriceOptions, audioPriceOptions=$audioPriceOptions, msgPriceOptions=$msgPriceOptions, displayStyle=$displayStyle)"
    }
}
