/*
 * Holds the style resource id that the message dialog is themed with.
 */
package app.base.res;

import tv.fenlenia.jiaoyou.R;

/** Theme of the message dialog. */
public final class Styles {
    public static final int dialogTheme = R.style.dialog_message;

    private Styles() {
    }
}
