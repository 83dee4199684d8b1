/*
 * Computes a file's MD5 digest by streaming the file in 1 KB chunks and renders it as lowercase
 * hex. An empty string is returned when the file is missing or cannot be read.
 */
package app.media.save;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileMd5Util {
    public static String appName = "sunbeam";

    public static class HexEncoder {
        private static final char[] hexChars = "0123456789abcdef".toCharArray();

        public static String toHexString(byte[] array) {
            if (array == null) {
                return null;
            }
            StringBuilder hex = new StringBuilder(array.length * 2);
            for (int i = 0; i < array.length; i++) {
                // Masking with 15 after the shift removes sign extension, so the byte -85 gives a,
                // then b.
                hex.append(hexChars[(array[i] >> 4) & 15]);
                hex.append(hexChars[array[i] & 15]);
            }
            return hex.toString();
        }
    }

    static {
        appName += "live";
        // sunbeam plus live is 11 characters, and keeping index 5 up to length minus 5 leaves the
        // single character a.
        appName = appName.substring(5, appName.length() - 5);
    }

    public static byte[] computeMd5(File path) {
        BufferedInputStream inputStream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            inputStream = new BufferedInputStream(new FileInputStream(path));
            byte[] buffer = new byte[1024];
            while (true) {
                int numRead = inputStream.read(buffer);
                if (numRead == -1) {
                    break;
                }
                digest.update(buffer, 0, numRead);
            }
            inputStream.close();
            return digest.digest();
        } catch (Exception e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                }
            }
            throw th;
        }
    }

    public static String getFileMd5(File path) {
        // path must not be null.
        if (!path.exists()) {
            return "";
        }
        // toHexString passes a null digest through, and the next check turns that into an empty
        // string.
        String md5 = HexEncoder.toHexString(computeMd5(path));
        if (md5 == null) {
            return "";
        }
        return md5;
    }
}
