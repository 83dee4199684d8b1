/*
 * Three calls ask something back: onCtrlIsCanStart decides whether playback may begin, and
 * onCtrlError and onCtrlInfo say whether the owner dealt with the event. Every other call is a
 * one-way notice, running from the player opening on its surface through preparing and buffering
 * to completion.
 */
package com.interf;

import android.view.SurfaceHolder;

/**
 * Events of one player or media session (PlayerEngine, AwesomePlayer, PlayerControl, UIControl)
 * passed up to its owner. Codes follow android.media.MediaPlayer where they overlap.
 */
public interface ControlInterf {
    void onCtrlPlayerOpen(SurfaceHolder holder);

    void onCtrlPrepared();

    void onCtrlBufferingUpdate(int percent);

    /** Asked before playback starts; false keeps the player paused. */
    boolean onCtrlIsCanStart();

    void onCtrlCompletion();

    void onCtrlSeekComplete();

    void onCtrlVideoSizeChanged(int width, int height);

    /** @return true when the error was handled. */
    boolean onCtrlError(int what, int extra);

    /** @return true when the info was handled. */
    boolean onCtrlInfo(int what, int extra);

    void onCtrlSubtileInfo(int type, int streamIdx, int msgType, int msgErr);

    void onCtrlEditInfo(int type, int id, long param1, long param2);
}
