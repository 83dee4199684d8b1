/*
 * Builds a new insertion-ordered map on each call, so the keys iterate in the order written.
 */
package lib.beauty.face.config

/** The beauty settings a camera starts with (the beauty engine's keys; values in its ranges). */
object FaceBeautyConfig {
    @JvmStatic
    fun getDefaultFaceBeautyMap(): Map<String, Double?> = linkedMapOf(
        "color_level" to 0.3, "blur_level" to 4.2, "red_level" to 0.3, "sharpen" to 0.2,
        "eye_enlarging_v2" to 0.4, "cheek_v" to 0.5,
    )
}
