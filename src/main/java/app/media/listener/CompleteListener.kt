/*
 * Has a single method, so Kotlin callers can pass a lambda.
 */
package app.media.listener

/** Told once a shown item (an alert, an animation) has finished and left the screen. */
fun interface CompleteListener {
    fun onComplete()
}
