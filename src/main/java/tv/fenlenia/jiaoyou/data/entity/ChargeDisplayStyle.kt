/*
 * Three display-style constants: an unspecified value and two numbered styles.
 */
package tv.fenlenia.jiaoyou.data.entity

enum class ChargeDisplayStyle {
    DISPLAY_STYLE_UNSPECIFIED,
    DISPLAY_STYLE_V1,
    DISPLAY_STYLE_V2
}
