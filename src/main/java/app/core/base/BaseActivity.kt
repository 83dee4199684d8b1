/*
 * Resolves a page's status-bar choice into the orientation config that NoticeBaseActivity asks for
 * through getDefaultOrientationConfig. A config named directly by getTopBarConfig or
 * getOrientationConfig wins outright. Otherwise the mode is taken from getStatusBarMode, then
 * getTopBarStyle, then immersionMode, whichever is first non-null. Overriding any hook in the
 * chain changes the result, and DEFAULT results when none is overridden.
 */
package app.core.base

import app.core.ui.ConcreteTopBarHolder
import app.core.ui.Immersion
import app.ui.notice.NoticeBaseActivity
import base.common.statusbar.ImmersionConfig

/**
 * The app's activity, on [NoticeBaseActivity] (push notices, orientation fixes). A page chooses how
 * it meets the status bar by overriding [immersionMode] (or its other names getImmersionMode,
 * immersiveConfig); the mode becomes the notice activity's orientation config, which sets up the
 * status bar before the content is created.
 */
open class BaseActivity : NoticeBaseActivity() {

    open fun immersionMode(): ImmersionConfig.Mode = ImmersionConfig.Mode.DEFAULT

    /** Finishing or destroyed: answers that come later touch no views. */
    val isActivityDestroyed: Boolean
        get() = isFinishing || isDestroyed

    /** A page's top-bar style, another name for its mode; null leaves it to [immersionMode]. */
    open fun getTopBarStyle(): ConcreteTopBarHolder.Style? = null

    /** An H5 page's mode, by the name the H5 pages give it; null leaves it to the top-bar style. */
    open fun getStatusBarMode(): Immersion.Mode? = null

    /**
     * The first non-null value wins. For example, a page answering Immersion.Mode.IMMERSIVE
     * resolves to CUSTOM_IMMERSE whatever top-bar style it also names.
     */
    open fun getImmersionMode(): ImmersionConfig.Mode = getStatusBarMode()?.mode ?: getTopBarStyle()?.mode ?: immersionMode()

    open fun immersiveConfig(): ImmersionConfig.Mode = getImmersionMode()

    /** A page may name its config directly, under either name; null leaves it to the mode. */
    open fun getTopBarConfig(): OrientationConfig? = null

    open fun getOrientationConfig(): OrientationConfig? = getTopBarConfig()

    /**
     * The `when` is exhaustive over the three modes, so a new ImmersionConfig.Mode value must be
     * mapped here before this compiles. For example, TOP_BAR_IMMERSE yields ROTATE_ONLY.
     */
    override fun getDefaultOrientationConfig(): OrientationConfig = getOrientationConfig() ?: when (immersiveConfig()) {
        ImmersionConfig.Mode.CUSTOM_IMMERSE -> OrientationConfig.FULL
        ImmersionConfig.Mode.TOP_BAR_IMMERSE -> OrientationConfig.ROTATE_ONLY
        ImmersionConfig.Mode.DEFAULT -> OrientationConfig.DEFAULT
    }
}
