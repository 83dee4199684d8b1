/*
 * Ids the chat rows set when bound: three tip backgrounds (plain, amount, VIP) and two voice
 * icons, chosen by whether the message is playing.
 */
package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Drawables of the chat rows: the tip rows' backgrounds and a voice message's icon. */
public final class ResourceDrawables {
    public static final int tipBackground = R.drawable.shape_rectangle_bebebe_corner8;
    public static final int tipAmountBackground = R.drawable.shape_rectangle_pink_corner8_2;
    public static final int tipVipBackground = R.drawable.stroke_gradient_ff61ce_ffa0b3_radius23;
    public static final int voicePlaying = R.drawable.chat_voice_playing;
    public static final int voiceIdle = R.drawable.chat_voice_idle;
}
