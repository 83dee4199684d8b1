package app.media.save;

import tv.fenlenia.jiaoyou.R;

/** View ids that this package looks up. */
public final class ViewIds {
    public static final int toastText = R.id.toast_text;
}
