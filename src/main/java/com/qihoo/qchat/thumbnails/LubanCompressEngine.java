/*
 * Works in two passes. The constructor reads only the source's dimensions; compress then decodes
 * the image subsampled by computeSize and writes a quality-60 JPEG to the target file, replacing
 * what was there. The size is reduced only through the decoder's sample size, never by a separate
 * resize.
 */
package com.qihoo.qchat.thumbnails;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * First step of the chat image chain: the picked photo is subsampled by its side lengths and aspect
 * (Luban's rule: a photo of common aspect keeps full size below 1664 px on its long side, is halved up
 * to 4990 px and quartered up to 10240 px; long strips are scaled towards 1280 px) and saved as JPEG at
 * quality 60.
 */
public class LubanCompressEngine {

    private static final int QUALITY = 60;

    private final File srcImg;
    private final File tagImg;
    private final int srcWidth;
    private final int srcHeight;

    public LubanCompressEngine(File srcImg, File tagImg) {
        this.srcImg = srcImg;
        this.tagImg = tagImg;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode returns no bitmap and fills outWidth and outHeight, which are -1
        // when the file can't be decoded.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcImg.getAbsolutePath(), options);
        this.srcWidth = options.outWidth;
        this.srcHeight = options.outHeight;
    }

    static int computeSize(int width, int height) {
        // Odd sides are rounded up to even: 1081 becomes 1082.
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // Catches the -1 sizes of a failed bounds decode, giving sample size 1.
        if (longSide <= 0) {
            return 1;
        }
        float scale = (float) shortSide / longSide;
        // Common aspects: 4000x3000 has scale 0.75 and a long side under 4990, giving 2; a long
        // side of 10240 or more is divided by 1280.
        if (scale > 0.5625f) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return Math.max(1, longSide / 1280);
        } else if (scale > 0.5f) {
            return Math.max(1, longSide / 1280);
        }
        // This equals the short side over 1280, rounded up: 3000x12000 gives 12000 / 5120, about
        // 2.34, so 3.
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    /** The compressed file, or null when the source can't be decoded. */
    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = computeSize(srcWidth, srcHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(srcImg.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The JPEG is built in memory and the bitmap recycled before the file is opened, so the
        // pixels are freed even if writing throws.
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        bitmap.recycle();
        try (FileOutputStream fos = new FileOutputStream(tagImg)) {
            fos.write(stream.toByteArray());
        }
        return tagImg;
    }
}
