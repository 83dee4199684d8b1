// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The data-bound layouts' android:background attribute. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
