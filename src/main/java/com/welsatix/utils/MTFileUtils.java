/*
 * Wraps java.io.File calls so they return booleans or null, and logs IO failures through MTLog
 * instead of throwing. MTUtils.isValidString rejects null or empty paths up front. readFile and
 * readAssetFileEx share readAll to load a whole stream into memory.
 */
package com.welsatix.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the effects engine: directories, existence checks, reading and writing whole
 * files and assets.
 */
public class MTFileUtils {
    private static final String TAG = "MTFileUtils";

    /** Creates the directory and its parents; true when it exists afterwards. */
    public static boolean createDir(String path) {
        if (!MTUtils.isValidString(path)) return false;
        File dir = new File(path);
        // An existing directory counts as success without calling mkdirs, which would report false
        // for it. A regular file at the path makes both checks false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Puts an empty .nomedia file in the directory so galleries skip it. */
    public static boolean createNoMediaFile(String dir) {
        if (!createDir(dir)) return false;
        File file = new File(dir, ".nomedia");
        try {
            // An existing .nomedia counts as success, so repeated calls still return true.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            MTLog.e(TAG, "createNoMediaFile failed", e);
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        if (!MTUtils.isValidString(path)) return false;
        File file = new File(path);
        // A missing path counts as deleted. A non-empty directory is not removed and yields false.
        return !file.exists() || file.delete();
    }

    /** Deletes the files of the directory whose names start with the prefix. */
    public static void deletePrefixFile(String dir, String prefix) {
        File[] files = new File(dir).listFiles();
        // listFiles gives null when dir is not a readable directory. An empty prefix matches every
        // file.
        if (files == null || prefix == null) return;
        for (File file : files) {
            // Subdirectories are kept, and a file that cannot be deleted is skipped without
            // notice.
            if (file.isFile() && file.getName().startsWith(prefix)) {
                file.delete();
            }
        }
    }

    /** True for an existing regular file. */
    public static boolean isFileExists(String path) {
        return MTUtils.isValidString(path) && new File(path).isFile();
    }

    /** True for an existing file or directory. */
    public static boolean isPathExists(String path) {
        return MTUtils.isValidString(path) && new File(path).exists();
    }

    /** Renames a file of the directory; true on success. */
    public static boolean renameFile(String dir, String from, String to) {
        File src = new File(dir, from);
        File dst = new File(dir, to);
        if (!src.exists()) return false;
        // The target is removed first because File.renameTo onto an existing file does not succeed
        // on every platform.
        if (dst.exists()) dst.delete();
        return src.renameTo(dst);
    }

    /** The file's text (UTF-8); null when it cannot be read. */
    public static String readFile(String path) {
        if (!isFileExists(path)) return null;
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            MTLog.e(TAG, "readFile failed: " + path, e);
            return null;
        }
    }

    /** Writes the text (UTF-8) as the whole file; true on success. */
    public static boolean writeFileString(String path, String content) {
        // FileOutputStream creates or truncates the file. A missing parent directory throws, which
        // is logged and returned as false. A null content leaves an empty file.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            MTLog.e(TAG, "writeFileString failed: " + path, e);
            return false;
        }
    }

    /** The asset's bytes; null when it is missing. */
    public static byte[] readAssetFileEx(Context context, String assetPath) {
        if (context == null || !MTUtils.isValidString(assetPath)) return null;
        try (InputStream in = context.getAssets().open(assetPath)) {
            return readAll(in);
        } catch (IOException e) {
            MTLog.e(TAG, "readAssetFileEx failed: " + assetPath, e);
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // read returns -1 at end of stream and, with a non-empty buffer, never returns 0, so the
        // loop ends only at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
