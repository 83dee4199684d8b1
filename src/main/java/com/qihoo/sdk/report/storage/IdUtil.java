/*
 * Reads the cached OAID on every call and never returns null, so callers can put it into requests
 * without a null check.
 */
package com.qihoo.sdk.report.storage;

import device.cellinfo.DeviceIdUtils;

/**
 * Device ids for the uploads. The OAID is the one the location SDK's device-id helper has read,
 * or "" while there is none.
 */
public final class IdUtil {
    private IdUtil() {
    }

    public static String getOaid() {
        String oaid = DeviceIdUtils.oaidCache;
        return oaid == null ? "" : oaid;
    }
}
