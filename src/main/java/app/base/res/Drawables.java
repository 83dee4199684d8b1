/*
 * Exposes one app drawable resource id as a constant under a shorter name.
 */
package app.base.res;

import tv.fenlenia.jiaoyou.R;

/** Drawables of the message dialog. */
public final class Drawables {
    public static final int dialogButtonBackground = R.drawable.dialog_button_background;

    private Drawables() {
    }
}
