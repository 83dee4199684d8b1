/*
 * Checks under Robolectric that a typeface set on the builder's first segment reaches the paint
 * when that segment's characters are drawn.
 */
package app.media.save

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableUtilTest {
    @Test
    fun aTypefaceSetOnASegmentIsUsedWhenItsTextIsDrawn() {
        val builder = SpannableUtil.newBuilder("mono")
        builder.typeface = Typeface.MONOSPACE
        val text = builder.appendText(" plain").build()
        val paint = TextPaint()
        // Only spans over the first four characters, the word "mono", are asked for, so the paint
        // shows what that segment alone applies and not what the appended " plain" carries.
        text.getSpans(0, 4, CharacterStyle::class.java).forEach { it.updateDrawState(paint) }
        assertEquals(Typeface.MONOSPACE, paint.typeface)
    }
}
