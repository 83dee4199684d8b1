/*
 * Maps the chat screens' string resource ids to the short names their code reads, so the record
 * panel, the image viewer, the report toast and the ban countdown refer to these constants rather
 * than to R.string.
 */
package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Strings of the chat screens, under the names their code uses. */
public final class StringRes {
    /** The voice record panel (RecordView, ImRecordView). */
    public static final int hintDefault = R.string.record_hint_default;
    public static final int hintCancelSend = R.string.record_hint_cancel_send;
    public static final int hintSlideCancel = R.string.record_hint_slide_cancel;
    public static final int textMaxDuration = R.string.record_max_duration;
    public static final int textSeconds = R.string.record_seconds;
    public static final int toastCountdown = R.string.record_countdown;
    /**
     * The three image ids cover loading a chat image and the two outcomes of saving it, each with
     * its own string.
     */
    public static final int imageLoadFailed = R.string.chat_image_load_failed;
    public static final int imageSaved = R.string.chat_image_saved;
    public static final int imageSaveFailed = R.string.chat_image_save_failed;
    public static final int report_toast = R.string.imchat_report_success;
    /** The seconds left of a chat ban (ChatInputBindingImpl). */
    public static final int statusFormat = R.string.chat_banned_countdown;
}
