/*
 * Exposes one app color resource id as a constant under a shorter name.
 */
package app.base.res;

import tv.fenlenia.jiaoyou.R;

/** Colours of the message dialog. */
public final class Colors {
    public static final int dialogHighlight = R.color.dialog_highlight;

    private Colors() {
    }
}
