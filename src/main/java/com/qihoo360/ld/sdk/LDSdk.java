/*
 * Keeps the first non-null context given to init, using its application context when there is one,
 * and reads each id through DeviceIdUtils with that context.
 */
package com.qihoo360.ld.sdk;

import android.content.Context;

import device.cellinfo.DeviceIdUtils;

/**
 * The device-id SDK's entry: the device's ids, read once the SDK has the app's context (init).
 * Without it each id is "".
 */
public final class LDSdk {
    private static Context context;

    private LDSdk() {
    }

    public static synchronized void init(Context ctx) {
        // Later init calls are ignored, so the first context stays in place; a null ctx leaves the
        // SDK without a context.
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static String getDeviceId() {
        return context == null ? "" : DeviceIdUtils.getImei(context);
    }

    public static String getAndroidId() {
        return context == null ? "" : DeviceIdUtils.getAndroidId(context);
    }

    /**
     * This id takes no context, so it is read even before init has run.
     */
    public static String getSerial() {
        return DeviceIdUtils.getSerialNumber();
    }
}
