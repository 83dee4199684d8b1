package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Dimensions of the chat rows. */
public final class ResourceDimens {
    /** The width of the shortest voice message's bubble. */
    public static final int voiceMinWidth = R.dimen.chat_voice_min_width;
}
