/*
 * Holds an attribute array whose order matters, because a view reads each attribute by its
 * position. Inserting or removing an entry shifts every later index; for example,
 * bannerIndicatorPosition sits at index 11.
 */
package app.media.res;

import tv.fenlenia.jiaoyou.R;

/** Attribute arrays of the app's own views, at the indices the views read them by. */
public final class FaceEffectListener {
    /** BannerIndicator's attributes; indices 9 and 10 are read by no view. */
    public static final int[] bannerIndicatorAttrs = {
            R.attr.bannerIndicatorHighlightBackgroundColor,
            R.attr.bannerIndicatorHighlightPaddingX,
            R.attr.bannerIndicatorHighlightPaddingY,
            R.attr.bannerIndicatorCount,
            R.attr.bannerIndicatorSpacing,
            R.attr.bannerIndicatorRadius,
            R.attr.bannerIndicatorColor,
            R.attr.bannerIndicatorHighlightColor,
            R.attr.bannerIndicatorHighlightScale,
            0,
            0,
            R.attr.bannerIndicatorPosition,
            R.attr.bannerIndicatorRoundSelected,
            R.attr.bannerIndicatorShowHighlightBackground,
    };

    /**
     * Private, so the class is never instantiated and the array is reached statically.
     */
    private FaceEffectListener() {
    }
}
