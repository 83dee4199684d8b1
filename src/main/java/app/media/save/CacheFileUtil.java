/*
 * Builds cache paths under the app's external cache directory and writes bytes into them. Paths
 * nest from a per-user folder name, through an id bucket, to a type folder such as image/. Only
 * that per-user folder is created on disk, by ensureExternalDir via getQchatCacheDir. Unique names
 * and hashed subpaths both come from HashUtils2.hash.
 */
package app.media.save;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import app.user.UserSession;

public class CacheFileUtil {
    /**
     * Set lazily by getCacheFolderName and then reused, so later calls ignore any change in the
     * user id.
     */
    public static String cacheName;

    public static byte[] compressToJpeg(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100, with the whole JPEG built in memory and returned as one array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns true only when write, flush and close all succeed; any Throwable closes the stream
     * and yields false.
     */
    public static boolean saveBytes(File file, byte[] data) {
        boolean result = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            fileOutputStream.close();
            result = true;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable th2) {
                }
            }
        }
        return result;
    }

    public static String newUniqueId() {
        long id = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(UUID.randomUUID().toString());
        sb.append(Math.random());
        sb.append(id);
        try {
            sb.append(0);
        } catch (Throwable th) {
            sb.append(0);
        }
        try {
            sb.append(UserSession.getUserId());
        } catch (Throwable th2) {
            sb.append("null");
        }
        // The result has the form millis.hash, where the hash mixes the UUID, a random number, the
        // time and the user id, or the text null if reading the id throws.
        return id + "." + HashUtils2.hash(sb.toString());
    }

    public static File ensureExternalDir(Context context, String path) {
        if (context == null) {
            return null;
        }
        File baseDir = context.getExternalCacheDir();
        if (baseDir == null) {
            return null;
        }
        File file = new File(baseDir, path);
        // mkdirs returns false for a directory that already exists, so the second check accepts
        // that case; null means no usable directory.
        if (!file.mkdirs() && (!file.exists() || !file.isDirectory())) {
            return null;
        }
        return file;
    }

    public static String getQchatCacheDir(Context context) {
        File dir = ensureExternalDir(context, "/qchat/" + getCacheFolderName());
        if (dir != null) {
            return dir.getAbsolutePath() + "/";
        }
        return null;
    }

    public static String getHashedPath(String id) {
        String path;
        try {
            String md5 = HashUtils2.hash(id);
            // Two one-character folders spread files out, e.g. hash 3f9e gives 3/f/3f9e; a hash
            // shorter than two characters throws and falls back to tmp/ plus the id.
            path = md5.substring(0, 1) + "/" + md5.substring(1, 2) + "/" + md5;
        } catch (Throwable th) {
            path = "tmp/" + id;
        }
        return path;
    }

    public static String getImageDir(Context context, long id) {
        return getQchatCacheDir(context) + getIdPathSegment(id) + "image/";
    }

    public static String getIdPathSegment(long id) {
        if (id <= 0) {
            return "err/" + id;
        }
        // Example: id 12345 gives 45/12345/ and id -3 gives err/-3.
        return "" + (id % 100) + "/" + id + "/";
    }

    public static String getCacheFolderName() {
        if (cacheName == null) {
            try {
                cacheName = HashUtils2.hash("qchat_cache_" + UserSession.getUserId());
            } catch (Throwable th) {
                cacheName = "tmp_cache";
            }
        }
        return cacheName;
    }
}
