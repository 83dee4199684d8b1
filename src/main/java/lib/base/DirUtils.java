package lib.base;

import android.media.ExifInterface;
import android.os.Build;

import java.io.File;
import java.io.IOException;

/** Folders, a photo's EXIF rotation and the device's word size. */
public final class DirUtils {
    private DirUtils() {
    }

    /** Creates the folder (and its parents) when missing; false if it still is not a folder. */
    public static boolean ensureDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean ensureDir(String dir) {
        return dir != null && ensureDir(new File(dir));
    }

    /** The rotation in degrees (0, 90, 180, 270) the photo's EXIF asks for; 0 when unknown. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The device runs 64-bit code (the update check asks for the matching package). */
    public static boolean is64Bit() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
