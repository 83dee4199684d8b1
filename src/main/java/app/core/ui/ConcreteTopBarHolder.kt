/*
 * Each Style wraps the ImmersionConfig.Mode of the same name. BaseActivity.getImmersionMode reads
 * style.mode when a page returns a non-null style.
 */
package app.core.ui

import base.common.statusbar.ImmersionConfig

/** The top-bar styles a page may name through BaseActivity.getTopBarStyle: each is an immersion mode. */
object ConcreteTopBarHolder {
    enum class Style(val mode: ImmersionConfig.Mode) {
        DEFAULT(ImmersionConfig.Mode.DEFAULT),
        TOP_BAR_IMMERSE(ImmersionConfig.Mode.TOP_BAR_IMMERSE),
        CUSTOM_IMMERSE(ImmersionConfig.Mode.CUSTOM_IMMERSE),
    }
}
