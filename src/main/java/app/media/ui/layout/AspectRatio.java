/*
 * Rewrites a pair of measure specs so that a view keeps a width-to-height ratio. A caller fills
 * MeasuredSize with its incoming specs, calls measure, and reads the changed specs back from the
 * same object.
 */
package app.media.ui.layout;

import android.view.View;
import android.view.ViewGroup;

/** Turns a view's measure specs into ones that keep a width-to-height ratio. */
public final class AspectRatio {

    /** A pair of measure specs, changed in place by {@link #measure}. */
    public static final class MeasuredSize {
        public int width;
        public int height;
    }

    private AspectRatio() {
    }

    /**
     * With a ratio above 0, the side that the layout leaves open (wrap content, or 0) is made exact from the
     * other side's size, padding left out of the ratio; the height is the one taken first.
     */
    public static void measure(MeasuredSize size, float aspectRatio, ViewGroup.LayoutParams params,
                               int horizontalPadding, int verticalPadding) {
        // With a ratio of 0 or less, or with no layout params, both specs stay exactly as they
        // were given.
        if (aspectRatio <= 0 || params == null) {
            return;
        }
        if (isOpen(params.height)) {
            int width = View.MeasureSpec.getSize(size.width);
            // Example: width spec size 300, horizontal padding 20, vertical padding 10 and ratio 2
            // give (300 - 20) / 2 + 10 = 150. resolveSize keeps 150 under an unspecified height
            // spec and cuts it to the limit of an at-most or exact one. The cast drops any
            // fraction.
            int height = (int) ((width - horizontalPadding) / aspectRatio + verticalPadding);
            size.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize(height, size.height), View.MeasureSpec.EXACTLY);
        } else if (isOpen(params.width)) {
            // Here the layout sets the height. Its spec size minus the vertical padding, times the
            // ratio, plus the horizontal padding gives the width. For example, 150 with paddings
            // 10 and 20 and ratio 2 gives 300.
            int height = View.MeasureSpec.getSize(size.height);
            int width = (int) ((height - verticalPadding) * aspectRatio + horizontalPadding);
            size.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize(width, size.width), View.MeasureSpec.EXACTLY);
        }
    }

    private static boolean isOpen(int dimension) {
        return dimension == 0 || dimension == ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
