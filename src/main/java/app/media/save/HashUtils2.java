/*
 * Hashes with a fresh MessageDigest on every call, so concurrent callers share no digest state.
 * Each result is 32 lower-case hex characters.
 */
package app.media.save;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of texts (cache and file names) and of files (upload checks), as lower-case hex. */
public final class HashUtils2 {
    private HashUtils2() {
    }

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 0xff makes the byte unsigned, so byte -1 becomes "ff" rather than a
            // negative number.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hash(String text) {
        // String.valueOf turns a null text into "null", so it hashes the same as that literal
        // word.
        return hex(md5().digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * getMD5 is an alias of hash.
     */
    public static String getMD5(String text) {
        return hash(text);
    }

    /** "" when the file cannot be read. */
    public static String fileMd5(File file) {
        MessageDigest digest = md5();
        try (InputStream in = new FileInputStream(file)) {
            // The file is read in 16 KB pieces, so large files never sit in memory whole.
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // This also covers a file that is missing or cannot be opened.
            return "";
        }
        return hex(digest.digest());
    }
}
