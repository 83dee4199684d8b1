package app.base.res;

import tv.fenlenia.jiaoyou.R;

/** Layout of the message dialog. */
public final class LayoutIds {
    public static final int messageDialog = R.layout.dialog_message_box;

    private LayoutIds() {
    }
}
