/*
 * Namespaces the Mode enum; an activity gets one mode, and the modes differ in who positions
 * content below the status bar.
 */
package base.common.statusbar

/** How an activity meets the status bar; a BaseActivity chooses one by overriding immersionMode(). */
object ImmersionConfig {
    enum class Mode {
        /** The system status bar above the content. */
        DEFAULT,

        /** A white status bar with dark icons, seamless with the page's top bar. */
        TOP_BAR_IMMERSE,

        /** A transparent status bar over the content; the page fits its own views below it. */
        CUSTOM_IMMERSE,
    }
}
