/*
 * Drawable ids only. The record panel picks a progress drawable per state (normal, warn, done,
 * pause) and a left icon for recording or stopped.
 */
package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Drawables of the voice record panel (RecordView, ImRecordView), under the names their code uses. */
public final class DrawableRes {
    public static final int drawableProgressNormal = R.drawable.record_progress_normal;
    public static final int drawableProgressWarn = R.drawable.record_progress_warn;
    public static final int drawableProgressDone = R.drawable.record_progress_done;
    public static final int drawableProgressPause = R.drawable.record_progress_pause;
    public static final int drawableLeftRecording = R.drawable.record_left_recording;
    public static final int drawableLeftStop = R.drawable.record_left_stop;
}
