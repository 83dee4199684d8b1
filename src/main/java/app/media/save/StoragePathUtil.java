/*
 * Builds directory paths under the root directory from FileUtils2, creating the temp and video
 * folders on each request and returning paths ending in a slash.
 */
package app.media.save;

public class StoragePathUtil {

    public static String getRootDir() {
        return FileUtils2.getBaseDir();
    }

    public static String getTempDir() {
        StringBuffer sb = new StringBuffer();
        sb.append(getRootDir());
        sb.append("temp/");
        FileUtils2.makeDirs(sb.toString());
        return sb.toString();
    }

    public static String getVideoDir() {
        StringBuffer sb = new StringBuffer();
        sb.append(getRootDir());
        sb.append("video/");
        FileUtils2.makeDirs(sb.toString());
        return sb.toString();
    }
}
