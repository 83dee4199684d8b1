/*
 * Wraps one SpannableStringBuilder and remembers where the latest piece starts.
 */
package lib.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan

/** Builds a text piece by piece; a span set after [Builder.append] covers the piece just appended. */
object SpannableStringUtils {
    @JvmStatic
    fun getBuilder(text: CharSequence): Builder = Builder(text)

    class Builder(text: CharSequence) {
        private val builder = SpannableStringBuilder(text)
        // This is 0 before any append, so a span set straight after getBuilder covers the starting
        // text; getBuilder("Agree ").append("Terms") moves it to 6, and the span covers 6..11.
        private var pieceStart = 0

        fun append(text: CharSequence): Builder {
            pieceStart = builder.length
            builder.append(text)
            return this
        }

        fun setClickSpan(span: ClickableSpan): Builder {
            builder.setSpan(span, pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun create(): SpannableStringBuilder = builder
    }
}
