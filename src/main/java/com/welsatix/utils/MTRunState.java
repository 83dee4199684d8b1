/*
 * Int constants for the life states and tests that group them. isInit and isStop give opposite
 * answers for every int.
 */
package com.welsatix.utils;

/**
 * The life states of an engine part, as the renders keep them in an int: 0 none, 1 set up asked,
 * 2 set up, 4 running, 5 paused, 6 stopped.
 */
public class MTRunState {
    public static final int NONE = 0;
    public static final int INITIALIZING = 1;
    public static final int INITIALIZED = 2;
    public static final int RUNNING = 4;
    public static final int PAUSED = 5;
    public static final int STOPPED = 6;

    /** Set up (or being set up) and not stopped. */
    public static boolean isInit(int state) {
        // INITIALIZING, RUNNING and PAUSED all count, as does any int other than 0 and 6.
        return state != NONE && state != STOPPED;
    }

    public static boolean isRunning(int state) {
        // PAUSED does not count as running.
        return state == RUNNING;
    }

    public static boolean isPause(int state) {
        return state == PAUSED;
    }

    /** Never started, or stopped. */
    public static boolean isStop(int state) {
        return state == NONE || state == STOPPED;
    }
}
