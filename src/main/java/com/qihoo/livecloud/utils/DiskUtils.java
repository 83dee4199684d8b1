package com.qihoo.livecloud.utils;

import android.os.StatFs;

/**
 * Free space in bytes of the file system that holds path (0 when it cannot be read).
 */
public final class DiskUtils {
    private DiskUtils() {
    }

    public static long getFreeSpaces(String path) {
        try {
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
