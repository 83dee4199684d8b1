package app.live.widget

/** Marks an Int as a widget's stacking index on a screen (lower is drawn first). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class ScreenZIndex
