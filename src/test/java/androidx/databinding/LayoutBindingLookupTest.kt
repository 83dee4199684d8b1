/*
 * Checks under Robolectric that DataBindingUtil.inflate returns the generated binding for
 * view_toast, a layout without a data block.
 */
package androidx.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.databinding.ViewToastBinding

@RunWith(RobolectricTestRunner::class)
class LayoutBindingLookupTest {

    @Test
    fun aLayoutWithoutDataBindingGetsTheBindingNamedAfterIt() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding: ViewToastBinding = DataBindingUtil.inflate(inflater, R.layout.view_toast, null, false)
        // Being the same object shows that the layout's root view is the toast's text view itself.
        assertSame(binding.root, binding.toastText)
    }
}
