/*
 * Every field is static and outlives a single test, so each test calls clear() before creating a
 * player. Each intercepted call answers 0, except getdur, which answers whatever a test stored in
 * duration. A test drives the player by calling NotifyPlayState on the stored listener.
 */
package com.ixnovia.player;

import com.interf.PlayListener;
import com.ralrito.core.EngineCon;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native playback core behind EngineCon: keeps the listener the player
 * registers so a test can send the core's notifications, and counts what the player asks of it.
 * The other native calls answer 0 under Robolectric.
 */
@Implements(EngineCon.class)
public class EngineCoreShadow {
    /**
     * Only the last listener registered is held. With several players, notices go to whichever one
     * registered most recently.
     */
    static PlayListener listener;
    static String loadedUrl;
    static int plays;
    static int seeks;
    static int duration;

    static void clear() {
        listener = null;
        loadedUrl = null;
        plays = 0;
        seeks = 0;
        duration = 0;
    }

    @Implementation
    public int SetPlayListener(PlayListener l) {
        listener = l;
        return 0;
    }

    @Implementation
    public int LoadPre(String attr, String url) {
        loadedUrl = url;
        return 0;
    }

    @Implementation
    public int Play() {
        plays++;
        return 0;
    }

    @Implementation
    public void SeekTo(int pos) {
        seeks++;
    }

    @Implementation
    public int getdur() {
        return duration;
    }
}
