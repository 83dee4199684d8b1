/*
 * Builds an ObjectAnimator that changes several properties of one view together; the caller sets
 * the duration and starts it.
 */
package app.anim.view.helper

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Animators over a view's properties, made here and started by the caller. */
object AnimatorHelper {
    @JvmStatic
    fun animate(target: View, vararg values: PropertyValuesHolder): ValueAnimator =
        ObjectAnimator.ofPropertyValuesHolder(target, *values)
}
