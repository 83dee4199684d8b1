/*
 * Each constant equals the app R.id value of one dialog view, so the dialogs read their ids from
 * this single class.
 */
package app.base.res;

import tv.fenlenia.jiaoyou.R;

/** View ids of the message and prompt dialogs, under the names the dialogs use. */
public final class Ids {
    /**
     * The plain confirm and cancel ids sit beside the dialog_-prefixed ones; both pairs are
     * exposed, because the dialogs use each name set.
     */
    public static final int confirm = R.id.confirm;
    public static final int cancel = R.id.cancel;
    public static final int dialogConfirm = R.id.dialog_confirm;
    public static final int dialogCancel = R.id.dialog_cancel;
    public static final int dialogTitle = R.id.dialog_title;
    public static final int dialogMessage = R.id.dialog_message;
    public static final int dialogFooter = R.id.dialog_footer;

    private Ids() {
    }
}
