package app.base.res;

import tv.fenlenia.jiaoyou.R;

/** View ids that the shared dialogs look up. */
public final class Ids {
    public static final int confirm = R.id.confirm;
    public static final int cancel = R.id.cancel;
}
