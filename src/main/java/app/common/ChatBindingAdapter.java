/*
 * Static helpers that data-bound layouts call to pass attribute values straight to the matching
 * view or tab-layout setter: click listeners, alpha, images and tab colours.
 */
package app.common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingScaleTabLayout;

import app.image.ImageLoader;

/** The binding adapters the data-bound layouts use for attributes that views have no setter of that name for. */
public final class ChatBindingAdapter {
    /**
     * Private so this holder of static methods is never instantiated.
     */
    private ChatBindingAdapter() {
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Alpha runs from 0 (invisible) to 1 (opaque), as View.setAlpha takes it.
     */
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /** An image from a URL (the app's image loader). */
    public static void setImageUrl(ImageView view, String url) {
        // Delegates to the shared ImageLoader instance; a null url is passed on as it is.
        ImageLoader.getInstance().load(view, url, null);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /** The colour of the titles of the tabs that are not selected. */
    public static void setTabTextColor(SlidingScaleTabLayout tabLayout, int color) {
        tabLayout.setTextUnselectColor(color);
    }

    /** The colour that marks the selected tab. */
    public static void setTabIndicatorColor(SlidingScaleTabLayout tabLayout, int color) {
        tabLayout.setIndicatorColor(color);
    }
}
