/*
 * Loads image files into bitmaps and writes bitmaps back out as compressed files.
 * decodeFileWithRotation opens the path, decodes it through decodeStream, and rotates the result
 * by the degree DirUtils.readPictureDegree reports for the same path before closing the stream.
 * compressToFile builds on that to write a JPEG at quality 80, and returns the source file when
 * any step fails. saveBitmap writes a bitmap the caller already holds, in any format and quality.
 */
package app.media.save;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import lib.base.DirUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    public static Bitmap decodeFileWithRotation(String path) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
        } catch (Throwable th) {
        }

        // Any failure to open the path (missing file, no permission) returns null before decoding
        // starts.
        if (fis == null) {
            return null;
        }

        Bitmap bitmap = decodeStream(fis);
        int rotation = DirUtils.readPictureDegree(path);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            try {
                // If decoding gave null, getWidth throws inside this try and is swallowed, so null
                // is returned. If the rotation itself fails, the unrotated bitmap is kept.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (Throwable e) {
            }
        }

        try {
            fis.close();
        } catch (Exception e) {
        }
        return bitmap;
    }

    public static Bitmap decodeStream(InputStream inputStream) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bitmap = null;
        try {
            // Any decode error, OutOfMemoryError included, is caught and leaves null as the
            // result.
            bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
        } catch (Throwable t) {
        }
        return bitmap;
    }

    public static File compressToFile(String sourcePath, File outputFile) {
        FileOutputStream fos = null;
        try {
            // The output file is created or truncated here, before decoding, so it exists even
            // when the later steps fail.
            fos = new FileOutputStream(outputFile);
            Bitmap bitmap = decodeFileWithRotation(sourcePath);
            // A null bitmap from an unreadable source throws here, and the catch then returns the
            // source file in place of the output.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
            return new File(sourcePath);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /** Writes the bitmap to file in format; true when it was written. The bitmap is recycled after when recycle is set. */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle, Bitmap.CompressFormat format) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // This runs in finally, so the bitmap is recycled even when compress failed or the
            // stream could not be opened; the caller must not touch it afterwards when recycle is
            // true.
            if (recycle) bitmap.recycle();
        }
    }
}
