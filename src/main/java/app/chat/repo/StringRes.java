package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Strings of the chat screens, under the names their code uses. */
public final class StringRes {
    public static final int imageLoadFailed = R.string.chat_image_load_failed;
    public static final int imageSaved = R.string.chat_image_saved;
    public static final int imageSaveFailed = R.string.chat_image_save_failed;
    public static final int report_toast = R.string.imchat_report_success;
}
