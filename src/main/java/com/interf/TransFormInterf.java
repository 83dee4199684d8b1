/*
 * codecStyle tells the two sides apart, so one listener can serve both. onCtrlIsCanStart lets the
 * UI hold either side back, and only onCtrlError names no side.
 */
package com.interf;

/**
 * Events of TransFormCtrl (a play and an edit media side by side) for its UI; each names the
 * codec style of the side it comes from.
 */
public interface TransFormInterf {
    void onCtrlPrepared(int codecStyle);

    void onCtrlProcSurface(int codecStyle);

    void onCtrlLayOut(int codecStyle, int width, int height);

    void onCtrlVideoSizeChanged(int codecStyle, int width, int height);

    boolean onCtrlIsCanStart(int codecStyle);

    void onCtrlError(int what, int extra);

    void onCtrlEditInfo(int codecStyle, int from, long spaceTime, long reserved);
}
