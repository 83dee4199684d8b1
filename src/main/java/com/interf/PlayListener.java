/*
 * Besides the numbered states, the core passes edit and subtitle events with their raw values, and
 * surface size changes with isLandscape as an int flag.
 */
package com.interf;

/**
 * Notifications of the playback core (EngineCon.SetPlayListener), delivered on the core's thread.
 */
public interface PlayListener {
    /** what: 2 prepared, 3 playing, 5 completed, 7 error, 10 buffering, 13 reload, others passed up. */
    void NotifyPlayState(int what, int code);

    void NotifyEditInfo(int type, int id, long wParam, long lParam);

    void NotifySubtitle(int type, int streamIdx, int msgType, int msgErr);

    void NotifySurChange(int width, int height, int isLandscape);
}
