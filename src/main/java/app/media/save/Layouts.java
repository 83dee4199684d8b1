/*
 * Holds the toast layout's resource id for inflation.
 */
package app.media.save;

import tv.fenlenia.jiaoyou.R;

/** Layouts that this package inflates. */
public final class Layouts {
    public static final int toastView = R.layout.view_toast;
}
