/*
 * Lets a listener extend this class and override, for example, only afterTextChanged, instead of
 * writing all three TextWatcher methods.
 */
package app.media.base

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose three steps do nothing; a subclass overrides the ones it needs. */
abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
