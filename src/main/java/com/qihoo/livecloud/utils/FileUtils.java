package com.qihoo.livecloud.utils;

import java.io.File;

/**
 * File helpers of the video SDK.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file at path; returns whether it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Creates the directory and its parents; returns whether it exists afterwards. */
    public static boolean createDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Copies the file at path to target and gives the target back. */
    public static File copyFile(String path, File target) {
        if (path != null) {
            app.media.save.FileUtils2.copyFile(new File(path), target);
        }
        return target;
    }
}
