/*
 * Produces a small WebP image from a source file in two phases. The constructor reads only the
 * source dimensions and, for a source wider or taller than 21:9, decodes a centered 21:9 crop.
 * compress then downsamples either that crop or the full file by an integer factor aimed at about
 * 150 pixels on the longer side. It writes the bitmap as WebP at quality 100 into the target file
 * and returns that file. compress recycles the bitmap, so each instance is used once, as
 * Compressor does.
 */
package com.qihoo.qchat.thumbnails;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.qihoo.livecloud.tools.Logger;

import app.media.save.CacheFileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TinySizeCompressEngine {

    private final String TAG = "TinySizeCompressEngine";

    private final int MAX_WIDTH = 150;
    private final int MAX_HEIGHT = 150;

    private int srcWidth;
    private int srcHeight;

    private File tagImg;
    private File srcImg;
    private Bitmap tagBitmap;

    public TinySizeCompressEngine(File srcImg, File tagImg) throws IOException {
        this.tagImg = tagImg;
        this.srcImg = srcImg;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels; if the file cannot be decoded, outWidth and
        // outHeight become -1.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcImg.getAbsolutePath(), options);
        this.srcWidth = options.outWidth;
        this.srcHeight = options.outHeight;
        this.tagBitmap = preCompress();
        Logger.i(TAG, "ddyy decodeRegion tagBitmap:" + this.tagBitmap);
    }

    private int computeSize(int srcWidth, int srcHeight) {
        // Integer division of the longer side by 150: for example, 4000x3000 gives 26, which
        // BitmapFactory rounds down to the power of two 16, for about 250x187. A side under 150
        // gives 0, which BitmapFactory treats as 1.
        int inSampleSize = srcWidth > srcHeight ? srcWidth / MAX_WIDTH : srcHeight
                / MAX_HEIGHT;
        int scale = (int) (inSampleSize + 0.5);
        Logger.i(TAG, "ddyy computeSize width:" + srcWidth + ", height:" + srcHeight + ", scale:" + scale);
        return scale;
    }

    /**
     * 区域解码
     */
    private Bitmap decodeRegion(int left, int top, int right, int bottom) {
        Logger.i(TAG, "ddyy decodeRegion :" + left + "," + top + ", " + right + "," + bottom);
        Bitmap bit = null;
        try {
            Rect rect = new Rect(left, top, right, bottom);
            // Any failure here, OutOfMemoryError included, is logged and yields null, and compress
            // then falls back to decoding the full file.
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(srcImg.getAbsolutePath(), false);
            BitmapFactory.Options options = new BitmapFactory.Options();
            bit = decoder.decodeRegion(rect, options);
        } catch (Throwable throwable) {
            Logger.i(TAG, "ddyy decodeRegion Throwable:" + throwable.getMessage());
        }
        return bit;
    }

    private Bitmap preCompress() {
        int w;
        int h;
        Bitmap bitmap = null;
        // Cross-multiplication tests width/height > 21/9 without division. For example, 3000x1000
        // gives 27000 > 21000, so w = 2333 and start = 333, keeping columns 333 to 2666.
        if (srcWidth * 9 > srcHeight * 21) {
            w = srcHeight * 21 / 9;
            int start = (srcWidth - w) / 2;
            bitmap = decodeRegion(start, 0, start + w, srcHeight);
        } else if (srcHeight * 9 > srcWidth * 21) {
            h = srcWidth * 21 / 9;
            int start = (srcHeight - h) / 2;
            bitmap = decodeRegion(0, start, srcWidth, start + h);
        }
        return bitmap;
    }

    public File compress() throws IOException, OutOfMemoryError {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (tagBitmap == null) {
            options.inSampleSize = computeSize(srcWidth, srcHeight);
            tagBitmap = BitmapFactory.decodeFile(srcImg.getAbsolutePath(), options);
        } else {
            // The crop is re-encoded to JPEG and decoded again because inSampleSize applies only
            // during decoding.
            options.inSampleSize = computeSize(tagBitmap.getWidth(), tagBitmap.getHeight());
            byte[] bitmapBytes = CacheFileUtil.compressToJpeg(tagBitmap);
            tagBitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
        }

        if (tagBitmap == null) {
            Logger.i(TAG, "ddyy compress tagBitmap is null");
            return null;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        tagBitmap.compress(Bitmap.CompressFormat.WEBP, 100, stream);
        // Recycled right after encoding, so tagBitmap must not be drawn or encoded again.
        tagBitmap.recycle();

        // Overwrites tagImg, and an IOException here propagates to the caller.
        FileOutputStream fos = new FileOutputStream(tagImg);
        fos.write(stream.toByteArray());
        fos.flush();
        fos.close();

        stream.close();
        return tagImg;
    }
}
