// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** The data-bound layouts' android:text attribute: an equal text is not set again (the cursor stays). */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Same characters with other spans is skipped here; the library sets such Spanned text.
        if (text != null && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
