/*
 * Static getters that return fixed defaults for the SDK's other classes; the Context arguments
 * don't change the result. The network provider is one shared instance for the whole process.
 */
package com.qihoo.sdk.report;

import android.content.Context;

/**
 * The statistics SDK's run modes and plug points, at their defaults: uploads run on their own
 * (no manual, safe, debug or recorder mode), activation uses the normal strategy, and requests go
 * through the default HTTP provider.
 */
public final class QHConfig {
    private static final HttpBufferedProvider NETWORK_PROVIDER = new HttpBufferedProvider();

    private QHConfig() {
    }

    /** In manual mode the app triggers every upload itself. */
    public static boolean isManualMode(Context context) {
        return false;
    }

    /** In safe mode no device id is read and nothing is uploaded. */
    public static boolean isSafeModel(Context context) {
        return false;
    }

    /** In debug mode events are uploaded as soon as a network is there. */
    public static boolean isDebugMode(Context context) {
        return false;
    }

    /** In recorder mode events are only recorded. */
    public static boolean isRecorderMode() {
        return false;
    }

    /** 1 selects the advertising activation strategy. */
    public static int getAdverActiveMode() {
        // 0, so the normal activation strategy applies.
        return 0;
    }

    public static boolean isAdverActiveEnable() {
        return false;
    }

    /** Seconds to keep asking for a device id off the main thread. */
    public static int getImeiTimeout() {
        return 10;
    }

    /** The directory for the SDK's files, or null for the app's own files directory. */
    public static String getBasePath() {
        return null;
    }

    public static HttpBufferedProvider getNetworkProvider() {
        // The same instance on every call. It holds no state, so concurrent requests don't
        // interfere.
        return NETWORK_PROVIDER;
    }
}
