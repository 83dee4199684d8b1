package com.qihoo.livecloud.tools;

import android.content.Context;

/**
 * Loads one of the SDK's native libraries; returns whether it is loaded.
 */
public final class SDKUtils {
    private SDKUtils() {
    }

    public static boolean loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable t) {
            Logger.w("SDKUtils", "cannot load " + name + ": " + t.getMessage());
            return false;
        }
    }
}
